/*
 * JSON body for the app/ping call, carrying install, build and device details.
 */
package top.valromex.donghova.core.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PingRequest(
    @SerialName("install_id")   val installId: String,
    @SerialName("version_code") val versionCode: Int,
    @SerialName("version_name") val versionName: String,
    @SerialName("device_model") val deviceModel: String,
    @SerialName("os_version")   val osVersion: String
)
