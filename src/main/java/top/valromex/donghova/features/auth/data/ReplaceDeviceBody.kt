package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The pending sign-in (from the 409 reply) and the session the user chose to end for it. */
@Serializable
data class ReplaceDeviceBody(
    @SerialName("pending_token") val pendingToken: String,
    @SerialName("session_id") val sessionId: String,
)
