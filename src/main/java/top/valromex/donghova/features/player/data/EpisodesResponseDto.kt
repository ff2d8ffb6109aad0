/*
 * Holds a season's episode list, with data empty when the body omits it.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

@Serializable
data class EpisodesResponseDto(
    val success: Boolean? = null,
    val data: List<EpisodeDto> = emptyList(),
)
