/*
 * Renders the TV home screen from the view model's collected state, choosing among a loading view,
 * an error view for a failed load, an error view for an empty row list, and the normal layout. The
 * normal layout stacks a fixed-height hero section over a lazy list of rows that fills the
 * remaining height. The hero shows the anime held in selected, otherwise one derived from the
 * rows. Row focus memory is kept with rememberSaveable, while selected lives only in remember.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.model.Anime
import app.ui.components.AnimeMetaRow
import app.ui.components.ErrorView
import app.ui.components.GenreChip
import app.ui.components.LoadingView
import app.ui.state.RowFocusMemory
import app.ui.theme.TvColors
import app.ui.theme.TvDimens
import app.ui.tv.AnimeBackdrop

/** Backdrop of [hero] under a dark gradient, with its genres, title, meta row and overview. */
@Composable
fun HeroSection(hero: Anime?) {
    // The box is fixed at 206 dp tall, and alpha 0.45 applies to everything inside it, so the
    // backdrop, gradient and text are all drawn at 45% opacity.
    Box(Modifier.fillMaxWidth().height(206.dp).alpha(0.45f)) {
        // The backdrop is drawn even when hero is null, so the hero area keeps its height.
        AnimeBackdrop(hero, null, null, "hero")
        // The gradient is drawn over the backdrop with the same RGB throughout, going from alpha
        // 0x1A (26/255, about 10%) at the top to 0xF2 (242/255, about 95%) at the bottom.
        Box(
            Modifier.fillMaxSize().background(
                Brush.verticalGradient(listOf(Color(0x1A0D0F1A), Color(0xF20D0F1A)))
            )
        )
        if (hero != null) {
            // The column takes 62% of the box width (620 px of a 1000 px box) and is centred
            // vertically at the start edge.
            Column(
                modifier = Modifier.align(Alignment.CenterStart)
                    .fillMaxWidth(0.62f)
                    .padding(start = TvDimens.screenPadding, top = 6.dp, end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp),
            ) {
                // An empty Row would still count as a child and get its 7 dp spacing, so the row
                // is skipped when there are no genres.
                if (hero.genres.isNotEmpty()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // At most three chips are shown, and take(3) returns every genre when
                        // there are fewer.
                        for (genre in hero.genres.take(3)) {
                            GenreChip(genre)
                        }
                    }
                }
                Text(
                    hero.title,
                    color = TvColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.displaySmall,
                )
                AnimeMetaRow(hero.score, hero.format, hero.status, hero.episodes, hero.year, null)
                // A null, empty or whitespace-only overview counts as absent, so no blank text
                // slot is added.
                val overview = hero.overview?.takeIf { it.isNotBlank() }
                if (overview != null) {
                    Text(
                        overview,
                        color = TvColors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/** TV home: loading and error states, otherwise the hero section above the list of rows. */
@Composable
fun TvHomeScreen(onOpenAnime: (String) -> Unit, viewModel: TvHomeViewModel = hiltViewModel()) {
    val state = viewModel.state.collectAsState()
    // The saver round-trips the memory through save and restore, so remembered row focus survives
    // recreation, and a fresh memory is built only when nothing was saved.
    val memory = rememberSaveable(
        saver = Saver<RowFocusMemory, Any>(
            save = { it.save() },
            restore = { RowFocusMemory.restore(it) },
        ),
    ) { RowFocusMemory() }
    // Anime of the last focused poster; shown in the hero section.
    val selected = remember { mutableStateOf<Anime?>(null) }
    // Loading takes priority over error, and error over empty rows, so the rows show only when all
    // three checks are false.
    if (state.value.loading) {
        LoadingView(null)
    } else if (state.value.error) {
        // Both error branches offer an action bound to viewModel::load, so retrying reruns the
        // same load.
        ErrorView(
            "\u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0641\u062d\u0647\u200c\u06cc \u0627\u0635\u0644\u06cc \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f",
            "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
            viewModel::load,
        )
    } else if (state.value.rows.isEmpty()) {
        ErrorView(
            "\u0641\u0639\u0644\u0627\u064b \u0645\u062d\u062a\u0648\u0627\u06cc\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0646\u06cc\u0633\u062a",
            "\u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u062f\u0648\u0628\u0627\u0631\u0647",
            viewModel::load,
        )
    } else {
        // The hero has a fixed height and the list gets the rest through weight(1f).
        Column(Modifier.fillMaxSize()) {
            // Falls back to the first poster that has an anime.
            val hero = selected.value ?: state.value.rows.firstNotNullOfOrNull { row ->
                row.items.firstNotNullOfOrNull { it.progress }
            }
            // The hero is recomputed on every recomposition, so a poster focus that writes
            // selected changes the hero right away.
            HeroSection(hero)
            // The horizontal padding is 14 dp less than screenPadding, for example 34 dp if it
            // were 48 dp. The content lambda is remembered with state, memory and onOpenAnime as
            // keys, so it is rebuilt only when one of these changes.
            LazyColumn(
                modifier = Modifier.weight(1f).padding(horizontal = TvDimens.screenPadding - 14.dp),
                content = remember(state, memory, onOpenAnime) {
                    RowsContent(state, memory, onOpenAnime, selected)
                },
            )
        }
    }
}
