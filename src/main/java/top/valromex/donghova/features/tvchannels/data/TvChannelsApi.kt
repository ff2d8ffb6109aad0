package top.valromex.donghova.features.tvchannels.data

import retrofit2.http.GET

interface TvChannelsApi {

    /**
     * Takes no paging parameters; the whole list arrives in one response.
     */
    @GET("tv-channels")
    suspend fun list(): TvChannelListDto
}
