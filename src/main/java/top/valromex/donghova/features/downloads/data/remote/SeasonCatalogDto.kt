/*
 * Models one season's download catalog decoded by kotlinx.serialization, mapping snake_case JSON
 * keys onto properties.
 */
package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to empty strings, no episodes or a null quota rather than failing the
 * decode.
 */
@Serializable
data class SeasonCatalogDto(
    @SerialName("season_id") val seasonId: String = "",
    @SerialName("anime_id") val animeId: String = "",
    @SerialName("anime_title") val animeTitle: String = "",
    @SerialName("anime_slug") val animeSlug: String = "",
    @SerialName("season_label") val seasonLabel: String = "",
    val episodes: List<CatalogEpisodeDto> = emptyList(),
    val quota: QuotaDto? = null
)
