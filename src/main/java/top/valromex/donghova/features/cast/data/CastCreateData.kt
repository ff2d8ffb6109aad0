/*
 * Serializable record of code, secret, link and an integer read from the JSON key expires_in.
 */
package top.valromex.donghova.features.cast.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing any key still decodes.
 */
@Serializable
data class CastCreateData(
    val code: String = "",
    val secret: String = "",
    val link: String = "",
    @SerialName("expires_in")
    val expiresIn: Int = 0,
)
