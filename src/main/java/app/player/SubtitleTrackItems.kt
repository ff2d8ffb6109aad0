/*
 * Adds one lazy-list item for each subtitle track, rendered by TrackItemContent with the shared
 * selected index and dismiss callback; an empty list adds nothing.
 */
package app.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.DismissCallback
import java.util.AbstractList

class SubtitleTrackItems(
    val subtitleTracks: AbstractList<Any>,
    val selectedIndex: Int,
    val dismissCallback: DismissCallback
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        p1.items(subtitleTracks) { track ->
            TrackItemContent(track, selectedIndex, dismissCallback)
        }
    }
}
