/*
 * Request body for email sign-up, serialized by kotlinx.serialization with snake_case keys for
 * display name, referral and captcha fields.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The referral and captcha fields default to null, so callers can leave them out.
 */
@Serializable
internal data class EmailRegisterBody(
    val email: String,
    @SerialName("display_name") val name: String,
    val password: String,
    @SerialName("referral_code") val referralCode: String? = null,
    @SerialName("captcha_id") val captchaId: String? = null,
    @SerialName("captcha_answer") val captchaAnswer: String? = null,
    @SerialName("captcha_nonce") val captchaNonce: String? = null
)
