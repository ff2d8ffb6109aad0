/*
 * Wraps a list of watched episodes; an absent watched key decodes to an empty list.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

@Serializable
data class WatchHistoryEpisodeIdsWrapDto(
    val success: Boolean? = null,
    val watched: List<WatchedEpisodeDto> = emptyList(),
)
