package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the watch endpoint sends for one episode: the episode with its anime, the playable files,
 * whether the episode is locked for this user, and the other episodes of its season.
 */
@Serializable
data class WatchWrapDto(
    val success: Boolean? = null,
    val data: WatchDataDto? = null,
)

@Serializable
data class WatchDataDto(
    val episode: WatchEpisodeDto? = null,
    @SerialName("video_files") val videoFiles: List<VideoFileDto> = emptyList(),
    val locked: Boolean = false,
    val siblings: List<SiblingDto> = emptyList(),
)

@Serializable
data class WatchEpisodeDto(
    val id: String? = null,
    @SerialName("episode_number") val episodeNumber: Int? = null,
    val title: String? = null,
    @SerialName("anime_id") val animeId: String? = null,
    @SerialName("anime_slug") val animeSlug: String? = null,
    @SerialName("anime_title") val animeTitle: String? = null,
    @SerialName("anime_poster") val animePoster: String? = null,
)
