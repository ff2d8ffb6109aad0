/*
 * Wraps a list of seasons; a missing data key decodes to an empty list.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

@Serializable
data class SeasonsResponseDto(
    val success: Boolean? = null,
    val data: List<SeasonMetaDto> = emptyList()
)
