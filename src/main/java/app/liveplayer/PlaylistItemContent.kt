/*
 * Renders the card for items[index], so index must be in range, as a 176 dp ChannelButton, caching
 * the FetchUserJob result until itemContent or the item changes.
 */
package app.liveplayer

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.focusOnMemoryMatch
import app.liveplayer.TextAction as FetchUserJob
import app.channels.ChannelInfo as LiveUiState
import focus.FocusMemory as LabelText

@Composable
fun PlaylistItemContent(
    index: Int,
    items: List<LiveUiState>,
    itemContent: (LiveUiState) -> Unit,
    onClick: LabelText,
    pathPrefix: String,
    highlightFirst: Boolean,
) {
    val item = items[index]
    val logo = remember(itemContent, item) {
        FetchUserJob(itemContent, item, 0)
    }
    val card = Modifier.width(176.dp)
    // For prefix "live" and id 7 this gives "live/7"; only the first item is highlighted, and only
    // when highlightFirst is set.
    val identity = "$pathPrefix/${item.id}"
    val highlight = highlightFirst && index == 0
    ChannelButton(
        item,
        logo::invoke,
        focusOnMemoryMatch(card, onClick, identity, highlight, currentComposer),
    )
}
