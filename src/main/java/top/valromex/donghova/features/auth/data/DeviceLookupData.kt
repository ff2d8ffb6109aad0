/*
 * Holds a lookup result decoded from snake_case JSON keys such as user_code and expires_in.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to empty strings or zero.
 */
@Serializable
data class DeviceLookupData(
    @SerialName("user_code") val userCode: String = "",
    @SerialName("device_name") val deviceName: String = "",
    @SerialName("device_type") val deviceType: String = "",
    val ip: String = "",
    @SerialName("expires_in") val expiresIn: Int = 0,
)
