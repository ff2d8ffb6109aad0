/*
 * Holds the live screen's state: the channel list, whether a fetch is pending, and an optional
 * error text.
 */
package app.liveplayer

import app.channels.ChannelInfo

data class TvLiveState(
    val channels: List<ChannelInfo>,
    val loading: Boolean,
    val error: String?,
)
