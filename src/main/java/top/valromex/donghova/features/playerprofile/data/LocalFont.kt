/*
 * Lets kotlinx.serialization encode and decode a required family string paired with a base string.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class LocalFont(
    val family: String,
    val base: String
)
