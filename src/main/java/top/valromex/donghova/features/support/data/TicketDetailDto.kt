/*
 * Wraps TicketDetailData in a nullable data field that defaults to null.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.Serializable

@Serializable
data class TicketDetailDto(val data: TicketDetailData? = null)
