/*
 * Reply of an anime's comment list; the payload is kept as untyped JSON, null when absent.
 */
package top.valromex.donghova.features.comments.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CommentsResponse(
    val success: Boolean? = null,
    val data: JsonElement? = null,
)
