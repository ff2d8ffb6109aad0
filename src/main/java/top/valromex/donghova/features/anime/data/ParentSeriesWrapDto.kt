/*
 * Pairs a nullable success flag with an optional parent series record.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class ParentSeriesWrapDto(
    val success: Boolean? = null,
    val data: ParentSeriesDto? = null,
)
