/*
 * Upload reply payload; url and file_url each decode to null when absent.
 */
package top.valromex.donghova.features.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MediaUploadData(
    val url: String? = null,
    @SerialName("file_url") val fileUrl: String? = null,
)
