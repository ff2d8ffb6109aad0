/*
 * Carries a captcha id, answer and nonce, which serialization writes as captcha_id, captcha_answer
 * and captcha_nonce.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CaptchaProof(
    @SerialName("captcha_id")
    val id: String,
    @SerialName("captcha_answer")
    val answer: String,
    @SerialName("captcha_nonce")
    val nonce: String,
)
