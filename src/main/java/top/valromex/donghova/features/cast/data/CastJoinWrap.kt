/*
 * Serializable wrapper holding a success flag and join data, both defaulting to null.
 */
package top.valromex.donghova.features.cast.data

import kotlinx.serialization.Serializable

@Serializable
data class CastJoinWrap(val success: Boolean? = null, val data: CastJoinData? = null)
