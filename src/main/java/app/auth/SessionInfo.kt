/*
 * Plain value holding a session id, a device and an optional lastActive string.
 */
package app.auth

data class SessionInfo(
    val id: String,
    val device: String,
    val lastActive: String?
)
