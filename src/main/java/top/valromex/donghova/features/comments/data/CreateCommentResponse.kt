/*
 * Reply of posting a comment; the payload is kept as untyped JSON, null when absent.
 */
package top.valromex.donghova.features.comments.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class CreateCommentResponse(
    val success: Boolean? = null,
    val data: JsonElement? = null,
)
