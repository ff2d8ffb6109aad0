/*
 * Click and focus callbacks of the home rows. HomeAction hands a clicked channel (kind 0) or poster
 * (kind 1) to the screen's open callback as the route part it navigates by: the channel's slug or
 * the poster's route. ChannelStateAction kind 0 puts a focused poster's anime into the header state.
 */
package app.home

import androidx.compose.runtime.MutableState
import app.channels.ChannelInfo
import app.compose.PosterItem

class HomeAction(private val kind: Int, private val open: Function1<*, *>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        val route = when (kind) {
            0 -> (item as ChannelInfo).slug
            else -> (item as PosterItem).route
        }
        (open as (Any?) -> Any?)(route)
    }
}

class ChannelStateAction(private val state: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        (state as MutableState<Any?>).value = (item as PosterItem).anime
    }
}
