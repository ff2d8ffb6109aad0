/*
 * Describes one favorite entry, with the anime's id, titles, slug and poster, decoded from JSON.
 */
package top.valromex.donghova.features.favorites.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a missing key decodes to null and callers must
 * handle that.
 */
@Serializable
data class FavoriteItemDto(
    val id: String? = null,
    @SerialName("anime_id") val animeId: String? = null,
    @SerialName("anime_title") val animeTitle: String? = null,
    @SerialName("anime_title_en") val animeTitleEn: String? = null,
    @SerialName("anime_slug") val animeSlug: String? = null,
    @SerialName("anime_poster") val animePoster: String? = null
)
