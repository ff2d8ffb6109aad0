/*
 * Lets kotlinx.serialization encode and decode a Float value together with a Double base.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class LocalBrightness(
    val value: Float,
    val base: Double
)
