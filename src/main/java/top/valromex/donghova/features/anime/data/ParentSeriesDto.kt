/*
 * Carries a parent series record decoded from JSON with kotlinx.serialization.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let absent keys decode without error.
 */
@Serializable
data class ParentSeriesDto(
    val id: String? = null,
    val title: String? = null,
    val slug: String? = null,
    @SerialName("after_episode") val afterEpisode: String? = null,
)
