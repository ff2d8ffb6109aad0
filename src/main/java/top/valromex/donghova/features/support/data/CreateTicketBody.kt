/*
 * JSON body for opening a support ticket: subject and content are required, while department,
 * priority and attachment ids have defaults.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTicketBody(
    @SerialName("department_id") val departmentId: String? = null,
    val subject: String,
    val content: String,
    val priority: String = "normal",
    @SerialName("attachment_ids") val attachmentIds: List<String>? = null,
)
