/*
 * Declares the HTTP calls Retrofit turns into suspend requests for playback, catalog, subtitles,
 * credits, history and batch downloads. The catalog runs from animeSeasons to seasonEpisodes with
 * a season id, then to episode for one item. Methods with a plain DTO return type throw on a
 * non-2xx status. Methods returning Response hand back the status and body, so the caller inspects
 * failures itself.
 */
package top.valromex.donghova.features.player.data

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Player API: catalog (seasons & episodes), watch links, subtitles, credit gate, watch history.
 */
interface PlayerApi {

    // ---- Watch / stream ----
    @GET("watch/{id}")
    suspend fun watch(@Path("id") id: String): WatchWrapDto


    // ---- Seasons & Episodes ----

    @GET("anime/{id}/seasons")
    suspend fun animeSeasons(@Path("id") id: String): SeasonsResponseDto

    /**
     * Returns the episodes for a season id as listed by animeSeasons.
     */
    @GET("seasons/{id}/episodes")
    suspend fun seasonEpisodes(@Path("id") id: String): EpisodesResponseDto

    /**
     * Fetches a single episode; data stays null if absent.
     */
    @GET("episodes/{id}")
    suspend fun episode(@Path("id") id: String): EpisodeWrapDto

    // ---- Subtitles ----

    @GET("episodes/{id}/subtitles")
    suspend fun episodeSubtitles(@Path("id") id: String): SubtitlesResponse

    /** Subtitle endpoint returning VTT content. */
    @GET("subtitles/{id}/vtt")
    suspend fun subtitleVtt(@Path("id") id: String): Response<ResponseBody>

    /** Same subtitle endpoint with the raw query parameter set. */
    @GET("subtitles/{id}/vtt")
    suspend fun subtitleRaw(@Path("id") id: String, @Query("raw") r: Int = 1): Response<ResponseBody>

    // ---- Credit gate ----

    @GET("credit/balance")
    suspend fun creditBalance(): CreditBalanceWrapDto

    /**
     * Wrapped in Response so a refused consume arrives as a status value, not an exception.
     */
    @POST("credit/consume")
    suspend fun consumeCredit(@Body body: CreditConsumeBody): Response<CreditConsumeDto>

    // ---- Watch history ----

    @GET("watch-history/episode-ids")
    suspend fun watchHistoryEpisodeIds(
        @Query("anime_slug") animeSlug: String,
    ): WatchHistoryEpisodeIdsWrapDto

    /**
     * Exposes only the status and raw body, with no parsed result.
     */
    @POST("favorites/watch-history")
    suspend fun saveWatchHistory(@Body body: WatchHistoryBody): Response<ResponseBody>

    // ---- Batch download ----

    @GET("episodes/batch-download")
    suspend fun batchDownload(
        @Query("season_id") seasonId: String,
        @Query("from") from: Int? = null,
        @Query("to") to: Int? = null,
        @Query("quality") quality: String? = null,
    ): BatchDownloadResponseDto
}
