package top.valromex.donghova.features.auth.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import top.valromex.donghova.features.profile.data.MeResponse

/** Account endpoints: sign-in with a code shown on the TV, token refresh, current user, sign-out. */
interface AuthApi {
    @POST("auth/device/start") suspend fun deviceStart(): DeviceStartResponse
    /** Returns the raw Response: 200/202/409/410/429 are read from its status. */
    @POST("auth/device/poll") suspend fun devicePoll(@Body body: DevicePollBody): Response<AuthResponse>
    /** Finishes a sign-in stopped by the device limit: the chosen session is ended in its place. */
    @POST("auth/device/replace") suspend fun replaceDevice(@Body body: ReplaceDeviceBody): AuthResponse
    @POST("auth/refresh") suspend fun refresh(@Body body: RefreshBody): AuthResponse
    @GET("users/me") suspend fun me(): MeResponse
    @POST("auth/logout") suspend fun logout()
    @GET("auth/sessions") suspend fun sessions(): SessionsResponse
    /** Ends one signed-in session of the account, freeing its device slot. */
    @DELETE("auth/sessions/{id}") suspend fun revokeSession(@Path("id") id: String)
}
