/*
 * Serializable record pairing a float x, y position with an integer base.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class LocalPlace(val x: Float, val y: Float, val base: Int)
