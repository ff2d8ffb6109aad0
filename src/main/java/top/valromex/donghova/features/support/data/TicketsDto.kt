/*
 * Reply of tickets/me; nothing reads its fields.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.Serializable

@Serializable
class TicketsDto
