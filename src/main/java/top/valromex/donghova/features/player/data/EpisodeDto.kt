/*
 * Holds one episode decoded from JSON by kotlinx.serialization, with the API's snake_case keys
 * mapped to camelCase properties.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key does not fail decoding. An absent is_free counts
 * as free, and absent video_files gives an empty list.
 */
@Serializable
data class EpisodeDto(
    val id: String? = null,
    @SerialName("season_id") val seasonId: String? = null,
    @SerialName("episode_number") val episodeNumber: Int? = null,
    val title: String? = null,
    val duration: Int? = null,
    @SerialName("thumbnail_url") val thumbnail: String? = null,
    @SerialName("is_free") val isFree: Boolean = true,
    @SerialName("view_count") val viewCount: Long? = null,
    @SerialName("like_count") val likeCount: Long? = null,
    @SerialName("video_files") val videoFiles: List<VideoFileDto> = emptyList(),
    @SerialName("translation_status") val translationStatus: String? = null,
    @SerialName("translation_eta") val translationEta: String? = null
)
