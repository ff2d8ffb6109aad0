/*
 * Holds one video file record decoded with kotlinx.serialization, where snake_case JSON keys map
 * onto the Kotlin properties.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null, or to false for the two flags,
 * instead of failing.
 */
@Serializable
data class VideoFileDto(
    val id: String? = null,
    @SerialName("episode_id") val episodeId: String? = null,
    val quality: String? = null,
    @SerialName("file_url") val fileUrl: String? = null,
    @SerialName("subtitle_type") val subtitleType: String? = null,
    @SerialName("subtitle_download_url") val subtitleDownloadUrl: String? = null,
    @SerialName("has_subtitle") val hasSubtitle: Boolean = false,
    @SerialName("is_primary") val isPrimary: Boolean = false,
    @SerialName("fallback_url") val fallbackUrl: String? = null,
    @SerialName("file_size") val fileSize: Long? = null,
)
