/*
 * Request body whose only field is serialized under the JSON key user_code.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceApproveBody(
    @SerialName("user_code") val userCode: String,
)
