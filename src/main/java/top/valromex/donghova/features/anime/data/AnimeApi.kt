/*
 * Declares the anime backend as a Retrofit service. Each suspend method runs inside a coroutine,
 * builds a request relative to the configured base URL from its annotations, and decodes the JSON
 * reply into the declared type. Methods that return a plain DTO throw on a non-2xx status, while
 * those that return Response leave the status check to the caller. Nullable query arguments are
 * left out of the URL when null, so one method serves both filtered and unfiltered calls.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.json.JsonElement
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AnimeApi {
    /**
     * Uses the same path as recentEpisodesPage, but asks for a flat count through limit instead of
     * page and page_size.
     */
    @GET("anime/recent-episodes")
    suspend fun recentEpisodes(@Query("limit") limit: Int): AnimeListDto

    /**
     * Paginated recent-episodes feed, optionally filtered by `type`
     * (omit for all types).
     */
    @GET("anime/recent-episodes")
    suspend fun recentEpisodesPage(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("type") type: String? = null
    ): AnimeListDto

    /**
     * Shares the anime path with query, but sends only page and limit, so filters or page_size
     * need query instead.
     */
    @GET("anime")
    suspend fun all(@Query("page") page: Int, @Query("limit") limit: Int): AnimeListDto

    @GET("anime/popular")
    suspend fun popular(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: String? = null
    ): AnimeListDto

    @GET("anime/latest")
    suspend fun latest(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("type") type: String? = null
    ): AnimeListDto

    @GET("anime/featured")
    suspend fun featured(): AnimeListDto

    /**
     * When exclude is null, the parameter is left out, so nothing is excluded.
     */
    @GET("anime/recommendations")
    suspend fun recommendations(
        @Query("limit") limit: Int,
        @Query("exclude") exclude: String?
    ): AnimeListDto

    @GET("anime/search")
    suspend fun search(@Query("q") q: String, @Query("page") page: Int): AnimeListDto

    /**
     * Multi-filter catalog query. Supports search + type + status +
     * genre + dimension.
     */
    @GET("anime")
    suspend fun query(
        @Query("q") q: String? = null,
        @Query("type") type: String? = null,
        @Query("status") status: String? = null,
        @Query("genre") genre: String? = null,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("dimension") dimension: String? = null
    ): AnimeListDto

    /**
     * The slug is percent-encoded into the path, so a slash inside it stays within one segment.
     */
    @GET("anime/{slug}")
    suspend fun detail(@Path("slug") slug: String): AnimeDetailWrapDto

    @GET("anime/{animeId}/trailers")
    suspend fun trailers(@Path("animeId") animeId: String): TrailerListDto

    @GET("anime/{animeId}/staff")
    suspend fun staff(@Path("animeId") animeId: String): StaffListDto

    @GET("anime/{animeId}/gallery")
    suspend fun gallery(@Path("animeId") animeId: String): GalleryListDto

    @GET("anime/{animeId}/reviews")
    suspend fun reviews(@Path("animeId") animeId: String): ReviewListDto

    /**
     * Anime-card feed for a genre.
     */
    @GET("genres/{slug}/anime")
    suspend fun genreAnime(
        @Path("slug") slug: String,
        @Query("page") page: Int
    ): AnimeListDto

    @POST("anime/{animeId}/review")
    suspend fun submitReview(
        @Path("animeId") animeId: String,
        @Body body: ReviewBody
    ): top.valromex.donghova.features.anime.data.ReviewSentDto

    // Returns the raw JsonElement.
    @GET("schedule")
    suspend fun schedule(): kotlinx.serialization.json.JsonElement

    /**
     * vote, voteStatus and clearVote share the same id path and differ only by HTTP method and
     * suffix.
     */
    @POST("anime/{id}/vote")
    suspend fun vote(
        @Path("id") animeId: String,
        @Body body: AnimeVoteBody
    ): top.valromex.donghova.features.anime.data.VoteResultWrapDto

    @GET("anime/{id}/vote-status")
    suspend fun voteStatus(@Path("id") animeId: String): top.valromex.donghova.features.anime.data.VoteStatusWrapDto

    /**
     * Returns the raw Response, so the caller can check isSuccessful instead of catching an
     * exception, and the body is never decoded.
     */
    @DELETE("anime/{id}/vote")
    suspend fun clearVote(@Path("id") animeId: String): Response<ResponseBody>

    @GET("genres")
    suspend fun genres(): GenresDto

    @GET("anime-types")
    suspend fun animeTypes(@Query("counts") counts: Int? = null): AnimeTypesDto

    /**
     * Adding and removing a favorite use the same path with POST and DELETE, and both expose the
     * status rather than throwing.
     */
    @POST("favorites/{id}")
    suspend fun addFavorite(@Path("id") animeId: String): Response<ResponseBody>

    @DELETE("favorites/{id}")
    suspend fun removeFavorite(@Path("id") animeId: String): Response<ResponseBody>

    @GET("anime/{animeId}/parent-series")
    suspend fun parentSeries(@Path("animeId") animeId: String): top.valromex.donghova.features.anime.data.ParentSeriesWrapDto

    /**
     * Because the DTO sits inside Response, an error status gives a null body() with errorBody()
     * set instead of an exception.
     */
    @POST("episodes/{id}/download-link")
    suspend fun downloadLink(
        @Path("id") episodeId: String,
        @Body body: DownloadLinkBody
    ): Response<DownloadLinkWrapDto>

    /**
     * platform defaults to android, so callers usually pass only features, and a null features is
     * dropped from the URL.
     */
    @GET("homepage")
    suspend fun homepage(
        @Query("platform") platform: String = "android",
        @Query("features") features: String? = null
    ): top.valromex.donghova.features.anime.data.HomepageDto
}
