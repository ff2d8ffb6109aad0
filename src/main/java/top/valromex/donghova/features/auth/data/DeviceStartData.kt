package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A new TV sign-in code: the device code the TV polls with, the short user code shown on screen,
 * the address to open on the phone (and the QR payload for it), its lifetime and the poll interval,
 * both in seconds.
 */
@Serializable
data class DeviceStartData(
    @SerialName("device_code") val deviceCode: String,
    @SerialName("user_code") val userCode: String,
    @SerialName("verification_url") val verificationUrl: String = "",
    @SerialName("qr_content") val qrContent: String = "",
    @SerialName("expires_in") val expiresIn: Int = 0,
    val interval: Int = 5,
)

@Serializable
data class DeviceStartResponse(
    val data: DeviceStartData? = null,
)
