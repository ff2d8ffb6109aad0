/*
 * Decodes one page of anime results, and an absent data field yields an empty list.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class AnimeListDto(
    val success: Boolean? = null,
    val data: List<AnimeDto> = emptyList(),
    val meta: PageMetaDto? = null
)
