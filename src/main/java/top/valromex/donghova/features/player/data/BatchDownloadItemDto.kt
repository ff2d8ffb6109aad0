package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One episode's file in a batch download; a locked one comes without a URL. */
@Serializable
data class BatchDownloadItemDto(
    @SerialName("episode_id") val episodeId: String? = null,
    @SerialName("episode_number") val episodeNumber: Int? = null,
    val title: String? = null,
    val quality: String? = null,
    @SerialName("file_url") val fileUrl: String? = null,
    val locked: Boolean = false,
)
