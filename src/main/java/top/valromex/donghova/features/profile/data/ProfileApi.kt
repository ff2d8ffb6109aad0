/*
 * Declares Retrofit endpoints for the profile feature: FAQs, the current user, password and avatar
 * changes, media upload and the user's downloads. Calls typed Response<ResponseBody> return the
 * status and raw body without throwing on error codes. Calls typed with a DTO decode the body and
 * throw on non-2xx replies.
 */
package top.valromex.donghova.features.profile.data

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

internal interface ProfileApi {
    @GET("faqs")
    suspend fun faqs(): FaqsDto

    /**
     * Same PUT users/me as updateProfile; only the body type differs.
     */
    @PUT("users/me")
    suspend fun changePassword(@Body body: ChangePasswordBody): Response<ResponseBody>

    @GET("users/me")
    suspend fun me(): MeResponse

    @PUT("users/me")
    suspend fun updateProfile(@Body body: UpdateProfileBody): MeResponse

    @PUT("users/me/avatar")
    suspend fun setAvatar(@Body body: SetAvatarBody): Response<ResponseBody>

    @Multipart
    @POST("media/upload")
    suspend fun uploadMedia(@Part file: MultipartBody.Part): MediaUploadDto

    @GET("downloads/my")
    suspend fun downloads(): DownloadsDto

    @DELETE("downloads/my/{id}")
    suspend fun hideDownload(@Path("id") id: String): Response<ResponseBody>

    @DELETE("downloads/my")
    suspend fun hideAllDownloads(): Response<ResponseBody>
}
