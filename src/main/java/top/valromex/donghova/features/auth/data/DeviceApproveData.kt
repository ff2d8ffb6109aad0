/*
 * Decoded approval result; a missing approved or device_name key defaults to false or an empty
 * string.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceApproveData(
    val approved: Boolean = false,
    @SerialName("device_name") val deviceName: String = "",
)
