/*
 * Genre list reply; an absent data key decodes as an empty list.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class GenresDto(
    val success: Boolean? = null,
    val data: List<GenreDto> = emptyList(),
)
