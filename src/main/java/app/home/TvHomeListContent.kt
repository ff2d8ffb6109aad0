/*
 * Content of the home list: one lazy item per row, keyed by the row key. A poster row opens its
 * item's route and puts the focused item's anime into selectedAnime, which the header shows.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.compose.PosterRow
import focus.FocusMemory

class TvHomeListContent(
    val state: State<*>,
    val memory: FocusMemory,
    val onOpenChannel: Function1<*, *>,
    val onOpenAnime: Function1<*, *>,
    val selectedAnime: MutableState<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows are read on each call, so the list always reflects the latest state value.
        val rows = (state.value as TvHomeState).rows
        scope.itemsIndexed(rows, key = { _, row -> row.key }) { index, row ->
            // The first row takes focus when nothing is remembered yet.
            PosterRow(row.id, row.title, row.items, memory, HomeAction(1, onOpenAnime), Modifier, index == 0, ChannelStateAction(selectedAnime, 0))
        }
    }
}
