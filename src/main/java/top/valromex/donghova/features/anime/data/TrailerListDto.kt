/*
 * Trailer list response; an absent success decodes as null, and absent data as an empty list.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class TrailerListDto(
    val success: Boolean? = null,
    val data: List<TrailerDto> = emptyList()
)
