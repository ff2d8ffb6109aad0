/*
 * Serializable holder for an optional success flag and one message, null when absent.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.Serializable

@Serializable
data class SendMessageDto(
    val success: Boolean? = null,
    val data: TicketMessageDto? = null
)
