/*
 * Holds one optional code, decoded as null when the JSON omits it.
 */
package top.valromex.donghova.features.cast.data

import kotlinx.serialization.Serializable

@Serializable
data class CastJoinData(
    val code: String? = null,
)
