/*
 * A captcha challenge, under CaptchaResponse's data; nothing reads its fields.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.Serializable

@Serializable
class CaptchaData
