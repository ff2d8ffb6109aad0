/*
 * Lets kotlinx.serialization encode and decode a required string value paired with a string base.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class LocalAspect(
    val value: String,
    val base: String
)
