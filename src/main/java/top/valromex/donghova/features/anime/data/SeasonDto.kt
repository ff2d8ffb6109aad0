package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A season as listed inside the detail response; the number and the episode count each arrive
 * under one of two keys, so both are kept and the mapper picks the first present.
 */
@Serializable
data class SeasonDto(
    val id: String? = null,
    val number: Int? = null,
    @SerialName("season_number") val seasonNumber: Int? = null,
    val title: String? = null,
    @SerialName("episodes_count") val episodesCount: Int? = null,
    @SerialName("total_episodes") val totalEpisodes: Int? = null,
)
