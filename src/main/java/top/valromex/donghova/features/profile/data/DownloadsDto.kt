/*
 * Reply of downloads/my; the list payload is kept as untyped JSON, null when absent.
 */
package top.valromex.donghova.features.profile.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class DownloadsDto(
    val success: Boolean? = null,
    val data: JsonElement? = null,
)
