package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 手机验证码校验请求体。 */
@Serializable
data class VerifyOtpBody(
    @SerialName("phone")
    val mobile: String,
    val code: String,
)
