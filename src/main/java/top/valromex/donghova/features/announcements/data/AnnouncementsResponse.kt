/*
 * One page of announcements; the payload is kept as untyped JSON, null when absent.
 */
package top.valromex.donghova.features.announcements.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AnnouncementsResponse(
    val data: JsonElement? = null,
)
