/*
 * Serializable attachment record holding an id, MIME type, size, width and height.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as empty strings or zeros.
 */
@Serializable
data class TicketAttachmentDto(
    val id: String = "",
    val mime: String = "",
    val size: Long = 0L,
    val width: Int = 0,
    val height: Int = 0
)
