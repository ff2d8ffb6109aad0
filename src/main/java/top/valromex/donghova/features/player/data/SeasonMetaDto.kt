/*
 * Holds one season's metadata, decoded by kotlinx.serialization from JSON with snake_case keys.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to null, or to zero for episodeCount.
 */
@Serializable
data class SeasonMetaDto(
    val id: String? = null,
    @SerialName("anime_id")
    val animeId: String? = null,
    @SerialName("season_number")
    val seasonNumber: Int? = null,
    @SerialName("season_type")
    val seasonType: String? = null,
    val title: String? = null,
    @SerialName("episode_count")
    val episodeCount: Int = 0
)
