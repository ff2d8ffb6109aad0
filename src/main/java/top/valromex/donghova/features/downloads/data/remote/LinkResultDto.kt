/*
 * Holds one download link result decoded from JSON, mapping snake_case keys like primary_url onto
 * Kotlin properties.
 */
package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys still decode; a result without status reads as
 * "error" with zero size and expiry.
 */
@Serializable
data class LinkResultDto(
    @SerialName("episode_id")
    val episodeId: String = "",
    @SerialName("video_file_id")
    val videoFileId: String = "",
    val status: String = "error",
    val message: String? = null,
    @SerialName("primary_url")
    val primaryUrl: String? = null,
    @SerialName("fallback_url")
    val fallbackUrl: String? = null,
    @SerialName("size_bytes")
    val sizeBytes: Long = 0L,
    val quality: String? = null,
    @SerialName("subtitle_url")
    val subtitleUrl: String? = null,
    @SerialName("expires_in")
    val expiresIn: Int = 0
)
