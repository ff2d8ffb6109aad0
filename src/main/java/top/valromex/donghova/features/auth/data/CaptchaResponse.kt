/*
 * Wraps a CaptchaData payload under a JSON key named data.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class CaptchaResponse(
    val data: CaptchaData
)
