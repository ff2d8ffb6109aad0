/*
 * Serializable salt and bit count, read from same-named JSON keys.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.Serializable

@Serializable
data class CaptchaPowParams(
    val salt: String,
    val bits: Int
)
