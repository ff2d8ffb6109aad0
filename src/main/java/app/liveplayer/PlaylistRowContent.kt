/*
 * Fills a lazy list with one PlaylistItemContent per item, as a function object that can be passed
 * where lazy list content is expected.
 */
package app.liveplayer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.channels.ChannelInfo as LiveUiState
import focus.FocusMemory as LabelText

class PlaylistRowContent(
    val items: List<LiveUiState>,
    val itemContent: (LiveUiState) -> Unit,
    val onSelect: LabelText,
    val route: String,
    val showLabels: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are keyed by id, so ids must be unique in the list; the whole list and the index
        // are passed so each item can tell whether it comes first.
        scope.itemsIndexed(items, key = { _, item -> item.id }) { index, _ ->
            PlaylistItemContent(
                index = index,
                items = items,
                itemContent = itemContent,
                onClick = onSelect,
                pathPrefix = route,
                highlightFirst = showLabels,
            )
        }
    }
}
