/*
 * Holds one alert record that kotlinx.serialization decodes from snake_case keys into camelCase
 * properties.
 */
package top.valromex.donghova.features.episodealert.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode to empty strings, zero, or a null since.
 */
@Serializable
data class EpisodeAlertDto(
    @SerialName("anime_id") val animeId: String = "",
    val slug: String = "",
    val title: String = "",
    @SerialName("poster_url") val posterUrl: String = "",
    val type: String = "",
    val status: String = "",
    @SerialName("latest_season") val latestSeason: Int = 0,
    @SerialName("latest_episode") val latestEpisode: Int = 0,
    val since: String? = null,
)
