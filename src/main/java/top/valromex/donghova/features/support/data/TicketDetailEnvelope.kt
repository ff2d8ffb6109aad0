/*
 * Reply of creating a ticket; nothing reads its fields.
 */
package top.valromex.donghova.features.support.data

import kotlinx.serialization.Serializable

@Serializable
class TicketDetailEnvelope
