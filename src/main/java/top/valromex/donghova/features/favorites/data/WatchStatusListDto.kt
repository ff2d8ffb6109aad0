/*
 * Serializable wrapper for a list of episode watch statuses; when a field is missing, the flag
 * becomes null and the list becomes empty.
 */
package top.valromex.donghova.features.favorites.data

import kotlinx.serialization.Serializable

@Serializable
data class WatchStatusListDto(
    val success: Boolean? = null,
    val data: List<EpisodeWatchStatusDto> = emptyList()
)
