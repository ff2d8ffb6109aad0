/*
 * Decodes an anime-types response; a missing success becomes null and a missing data becomes an
 * empty list.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class AnimeTypesDto(
    val success: Boolean? = null,
    val data: List<AnimeTypeDto> = emptyList(),
)
