package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import anime.model.Anime
import app.compose.PosterItem
import app.compose.PosterRow
import app.liveplayer.ChannelRow
import focus.FocusMemory

/**
 * One home row. A row with channels is drawn as a channel row that opens a channel by its slug; any
 * other as a poster row that opens a poster's route and puts the focused poster's anime into
 * selected. The first row takes focus when nothing is remembered yet.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun TvPosterRow(row: TvChannelRow, memory: FocusMemory, onOpenAnime: (String) -> Unit, selected: MutableState<Anime?>, onOpenChannel: (String) -> Unit, first: Boolean) {
    if (row.channels.isNotEmpty()) {
        ChannelRow(row.id, row.title, row.channels, memory, { onOpenChannel(it.slug) }, first)
    } else {
        PosterRow(row.id, row.title, row.items, memory, TvKeyHandler(0, onOpenAnime) as (PosterItem) -> Unit, Modifier, first, TvFocusHandler(selected as MutableState<Any?>, 0) as (PosterItem) -> Unit)
    }
}
