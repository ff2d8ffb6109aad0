/*
 * Models one support-ticket message decoded from snake_case JSON. Every field has a default, so
 * missing keys decode without failing.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketMessageDto(
    val id: String = "",
    val content: String? = null,
    @SerialName("is_staff_reply") val isStaffReply: Boolean? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("sender_name") val senderName: String? = null,
    val attachments: List<TicketAttachmentDto>? = null,
) {
    /**
     * A null flag counts as false, so only an explicit true marks a staff message.
     */
    val fromStaff: Boolean get() = isStaffReply == true
}
