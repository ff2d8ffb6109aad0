/*
 * Wraps one uploaded attachment under a "data" key, which is null when absent.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.Serializable

@Serializable
data class UploadedAttachmentDto(
    val data: TicketAttachmentDto? = null,
)
