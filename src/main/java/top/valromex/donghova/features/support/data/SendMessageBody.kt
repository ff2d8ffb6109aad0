/*
 * JSON body for replying to a ticket; attachment ids, sent as attachment_ids, are optional.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendMessageBody(
    val content: String,
    @SerialName("attachment_ids") val attachmentIds: List<String>? = null,
)
