/*
 * Favorites response envelope, where a missing data field decodes as an empty list.
 */
package top.valromex.donghova.features.favorites.data

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesListDto(
    val success: Boolean? = null,
    val data: List<FavoriteItemDto> = emptyList(),
)
