/*
 * The ticket of TicketDetailData; nothing reads its fields.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.Serializable

@Serializable
class TicketDto
