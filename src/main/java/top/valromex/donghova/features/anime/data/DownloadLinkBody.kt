/*
 * Serializes a download-link request body, writing videoFileId under the serialized name
 * video_file_id.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DownloadLinkBody(
    @SerialName("video_file_id") val videoFileId: String,
)
