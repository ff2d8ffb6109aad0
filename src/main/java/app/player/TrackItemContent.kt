/*
 * Renders one entry of a flat lazy list in which section headers and selectable tracks share one
 * index space. Header entries become a section title; all other entries become a TrackOptionRow.
 */
package app.player

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import java.util.AbstractList
import theme.SectionTitleColor

class TrackItemContent(
    private val items: AbstractList<TrackFlatItem>,
    private val selectedIndex: Int,
    private val onItemClick: FocusRequester,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index comes from the lazy list, so the list must have as many entries as items.
        val trackFlatItem = items[index]
        if (trackFlatItem.isHeader) {
            // Section title between groups of tracks
            Text(
                trackFlatItem.label,
                Modifier.padding(top = 14.dp, bottom = 2.dp),
                color = SectionTitleColor,
                style = MaterialTheme.typography.labelMedium,
            )
        } else {
            // Only the row at selectedIndex gets the focusRequester, so requesting focus on
            // onItemClick moves it to the selected track. If selectedIndex points at a header, no
            // row gets the requester.
            TrackOptionRow(
                trackFlatItem,
                if (index == selectedIndex) Modifier.focusRequester(onItemClick) else Modifier,
            )
        }
    }
}
