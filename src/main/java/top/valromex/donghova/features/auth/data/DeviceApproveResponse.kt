/*
 * Response wrapper whose data field is null when the JSON omits it or sends null.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class DeviceApproveResponse(
    val data: DeviceApproveData? = null,
)
