/*
 * Wraps an optional SessionsData; the getters read through it and fall back to 2 and an empty list
 * when data is null.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.Serializable

/** Full body is `{success, data: {…}}`. */
@Serializable
data class SessionsResponse(
    val success: Boolean? = null,
    val data: SessionsData? = null,
) {
    val maxSessions: Int get() = data?.maxSessions ?: 2
    val sessions: List<SessionDto> get() = data?.sessions ?: emptyList()
}
