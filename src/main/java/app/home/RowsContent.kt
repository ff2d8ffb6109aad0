package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import anime.model.Anime
import focus.FocusMemory as RowFocusMemory

/** Content of the home list: one lazy item per row, keyed by the row key. */
class RowsContent(
    val state: State<TvHomeState>,
    val viewModel: RowFocusMemory,
    val onOpenAnime: (String) -> Unit,
    val selected: MutableState<Anime?>,
    val onOpenChannel: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        // Rows are read on each call, so the list always reflects the latest state value.
        val rows = state.value.rows
        // Compose keeps each row's item state by key, so reordering rows keeps state with its row.
        p1.items(rows, key = { it.key }) { row ->
            TvPosterRow(row, viewModel, onOpenAnime, selected, onOpenChannel, row == rows[0])
        }
    }
}
