package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import anime.model.Anime
import app.compose.PosterItem
import app.compose.PosterRow
import app.liveplayer.ChannelRow
import focus.FocusMemory as RowFocusMemory

/** Content of the home list: one lazy item per row, keyed by the row key. */
class RowsContent(
    val state: State<TvHomeState>,
    val viewModel: RowFocusMemory,
    val onOpenAnime: (String) -> Unit,
    val selected: MutableState<Anime?>,
    val onOpenChannel: (String) -> Unit,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: LazyListScope) {
        // Rows are read on each call, so the list always reflects the latest state value.
        val rows = state.value.rows
        // Compose keeps each row's item state by key, so reordering rows keeps state with its row.
        p1.items(rows, key = { it.key }) { row ->
            // A channel row or a poster row; the first takes focus when nothing is remembered yet.
            if (row.channels.isNotEmpty()) ChannelRow(row.id, row.title, row.channels, viewModel, { onOpenChannel(it.slug) }, row == rows[0])
            else PosterRow(row.id, row.title, row.items, viewModel, TvKeyHandler(0, onOpenAnime) as (PosterItem) -> Unit, Modifier, row == rows[0], TvFocusHandler(selected as MutableState<Any?>, 0) as (PosterItem) -> Unit)
        }
    }
}
