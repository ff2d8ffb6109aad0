/*
 * Holds a decoded anime detail response: the anime with its seasons and studios.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so keys absent from the input decode without error.
 */
@Serializable
data class AnimeDetailWrapDto(
    val success: Boolean? = null,
    val data: AnimeDto? = null,
    val seasons: List<SeasonDto>? = null,
    val studios: List<StudioDto>? = null,
)
