package top.valromex.donghova.features.auth.data

import kotlinx.serialization.Serializable

/** One signed-in device of the account. */
@Serializable
data class SessionDto(
    val id: String,
    /** True for the session of the device that asked. */
    val current: Boolean = false,
)
