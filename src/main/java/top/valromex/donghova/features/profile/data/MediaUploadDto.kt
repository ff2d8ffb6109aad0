/*
 * Upload reply envelope; a missing success flag or payload decodes as null.
 */
package top.valromex.donghova.features.profile.data

import kotlinx.serialization.Serializable

@Serializable
internal data class MediaUploadDto(
    val success: Boolean? = null,
    val data: MediaUploadData? = null
)
