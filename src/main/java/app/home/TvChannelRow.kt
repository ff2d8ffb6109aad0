package app.home

import app.channels.ChannelInfo
import app.compose.PosterItem

/**
 * One home row: poster items for an anime row, channels for a channel row. The key identifies the
 * row in the lazy list; the row drawers read it as id.
 */
data class TvChannelRow(
    val key: String,
    val title: String,
    val items: List<PosterItem>,
    val channels: List<ChannelInfo>,
) {
    val id: String get() = key
}
