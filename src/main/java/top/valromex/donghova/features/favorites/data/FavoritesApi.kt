/*
 * Retrofit suspend endpoints for watch history, per-slug watch status and favorites; the relative
 * paths resolve against the Retrofit base URL.
 */
package top.valromex.donghova.features.favorites.data

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface FavoritesApi {
    @GET("watch-history-enriched")
    suspend fun watchHistory(): WatchHistoryDto

    @GET("anime/{slug}/watch-status")
    suspend fun watchStatus(@Path("slug") slug: String): WatchStatusListDto

    @GET("favorites")
    suspend fun list(): FavoritesListDto

    /**
     * Returning Response<Unit> hands back non-2xx replies instead of throwing, so callers must
     * check isSuccessful themselves.
     */
    @POST("favorites/{id}")
    suspend fun add(@Path("id") id: String): Response<Unit>

    @DELETE("favorites/{id}")
    suspend fun remove(@Path("id") id: String): Response<Unit>
}
