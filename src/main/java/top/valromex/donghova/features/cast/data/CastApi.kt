/*
 * Retrofit endpoints that create a cast session, then join, close or command one addressed by its
 * code; only create and join decode a typed body.
 */
package top.valromex.donghova.features.cast.data

import okhttp3.ResponseBody as H
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface CastApi {

    @POST("cast/sessions")
    suspend fun createSession(): CastCreateWrap

    @POST("cast/sessions/{code}/join")
    suspend fun join(@Path("code") code: String): CastJoinWrap

    /**
     * The raw Response lets callers read the HTTP status without decoding a body.
     */
    @DELETE("cast/sessions/{code}")
    suspend fun close(@Path("code") code: String): Response<H>

    @POST("cast/sessions/{code}/command")
    suspend fun command(
        @Path("code") code: String,
        @Body body: CastCommandBody,
    ): Response<H>
}
