/*
 * Retrofit endpoint that posts a PingRequest to app/ping; callers read the raw response
 * themselves.
 */
package top.valromex.donghova.core.analytics

import okhttp3.ResponseBody as HttpBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsApi {

    @POST("app/ping")
    suspend fun ping(@Body request: PingRequest): Response<HttpBody>
}
