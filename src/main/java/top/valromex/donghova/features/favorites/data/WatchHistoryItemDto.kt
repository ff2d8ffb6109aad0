package top.valromex.donghova.features.favorites.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One watched episode with its anime; every field defaults to null, so a partial record still
 * decodes and callers decide which ones they need.
 */
@Serializable
data class WatchHistoryItemDto(
    @SerialName("episode_id") val episodeId: String? = null,
    @SerialName("episode_number") val episodeNumber: Int? = null,
    @SerialName("anime_id") val animeId: String? = null,
    @SerialName("anime_slug") val animeSlug: String? = null,
    @SerialName("anime_title") val animeTitle: String? = null,
    @SerialName("anime_poster") val animePoster: String? = null,
    @SerialName("progress_seconds") val progressSeconds: Long? = null,
    @SerialName("duration_seconds") val durationSeconds: Long? = null,
    val completed: Boolean? = null,
)
