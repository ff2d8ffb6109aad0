/*
 * Body with a single device_code field, which has no default and must be supplied.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DevicePollBody(
    @SerialName("device_code") val deviceCode: String,
)
