/*
 * Retrofit suspend calls for watch-party rooms: read the config, create a room from a request
 * body, look a room up by its code, and end a room by its id.
 */
package top.valromex.donghova.features.chat.data

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** REST-методы комнат совместного просмотра. */
interface PartyApi {
    @GET("watch-party/config") suspend fun config(): PartyConfigWrap
    @POST("watch-party") suspend fun create(@Body body: CreatePartyBody): CreatedPartyWrap
    @GET("watch-party/{code}") suspend fun info(@Path("code") code: String): PartyInfoWrap
    /**
     * Unlike the other calls, this returns the raw Response, so an error status does not throw and
     * the caller must check it.
     */
    @DELETE("watch-party/{id}") suspend fun end(@Path("id") id: String): Response<ResponseBody>
}
