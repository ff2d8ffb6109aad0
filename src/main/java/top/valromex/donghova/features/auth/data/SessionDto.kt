package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One signed-in device of the account. */
@Serializable
data class SessionDto(
    val id: String,
    @SerialName("device_name") val deviceName: String? = null,
    @SerialName("device_type") val deviceType: String? = null,
    val os: String? = null,
    val browser: String? = null,
    @SerialName("last_active_at") val lastActiveAt: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    /** True for the session of the device that asked. */
    val current: Boolean = false,
)
