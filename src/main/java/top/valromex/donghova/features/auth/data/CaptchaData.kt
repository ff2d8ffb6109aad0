package top.valromex.donghova.features.auth.data

import kotlinx.serialization.Serializable

/** A captcha challenge: its id and the proof-of-work parameters. */
@Serializable
data class CaptchaData(
    val id: String,
    val pow: CaptchaPowParams? = null,
)
