/*
 * One home section from the server after its items were decoded: anime cards for most section
 * types, channels for a tv_channels section.
 */
package app.data

import anime.model.Anime
import app.channels.ChannelInfo

data class HomeRow(
    val key: String,
    val type: String,
    val title: String?,
    val animes: List<Anime>,
    val channels: List<ChannelInfo>,
)
