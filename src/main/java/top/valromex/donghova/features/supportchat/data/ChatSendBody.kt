/*
 * Serializes an outgoing chat message: required text, optional file ids written under the JSON key
 * file_ids, and an optional page string.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatSendBody(
    val content: String,
    @SerialName("file_ids")
    val fileIds: List<String>? = null,
    val page: String? = null,
)
