/*
 * Pairs an optional success flag with CastCreateData; absent JSON keys decode as null.
 */
package top.valromex.donghova.features.cast.data

import kotlinx.serialization.Serializable

@Serializable
data class CastCreateWrap(
    val success: Boolean? = null,
    val data: CastCreateData? = null,
)
