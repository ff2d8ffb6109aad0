/*
 * AppUtils subtype carrying a message, optional token and limit, and sessions.
 */
package app.auth

import app.util.AppUtils

data class SessionLimitFailure(
    override val message: String,
    val pendingToken: String?,
    val maxSessions: Int?,
    val sessions: List<SessionInfo>
) : AppUtils()
