/*
 * Watch-history envelope: success stays null when absent, and data defaults to empty.
 */
package top.valromex.donghova.features.favorites.data

import kotlinx.serialization.Serializable

@Serializable
data class WatchHistoryDto(
    val success: Boolean? = null,
    val data: List<WatchHistoryItemDto> = emptyList(),
)
