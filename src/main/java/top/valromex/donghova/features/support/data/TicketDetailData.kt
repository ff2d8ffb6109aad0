/*
 * Pairs an optional ticket with a message list that defaults to empty.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.Serializable

@Serializable
data class TicketDetailData(
    val ticket: TicketDto? = null,
    val messages: List<TicketMessageDto> = emptyList()
)
