/*
 * Decodes a session list, a session limit and a count; any absent JSON key falls back to its
 * default, the limit to 2.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SessionsData(
    val sessions: List<SessionDto> = emptyList(),
    @SerialName("max_sessions") val maxSessions: Int = 2,
    val count: Int = 0,
)
