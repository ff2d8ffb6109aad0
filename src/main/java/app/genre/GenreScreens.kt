/*
 * Renders two Compose screens from view-model state: a grid of genres and a grid of the items in
 * one genre. Each screen collects a StateFlow from a Hilt-provided view model and shows one of
 * four views: a loader, an error message with a retry action, an empty message, or an adaptive
 * grid. Taps are passed out through the callbacks, so the screens do no navigation themselves. The
 * item screen also reports each composed index back to its view model so that further items can be
 * requested.
 */
package app.genre

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.DialogComponents.showCaption
import app.ui.components.DialogComponents.showLoading
import app.ui.components.DialogComponents.showMessageWithAction
import app.ui.dimens.CardSpacing
import app.ui.dimens.CardWidth
import app.ui.modifier.screenContainer
import app.ui.components.PosterCard

/**
 * The branches are tested top-down, so a state with both loading and error set shows only the
 * loader; TvGenresState starts with loading true, so the first frame is the loader.
 */
@Composable
fun genreListScreen(
    onOpenGenre: (String, String) -> Unit,
    viewModel: TvGenresViewModel = hiltViewModel()
) {
    // collectAsState recomposes this screen each time the view model replaces its state value.
    val state by viewModel.state.collectAsState()

    when {
        state.loading -> showLoading(null, currentComposer, 0)
        // Retry calls load, which resets the state to loading before fetching again.
        state.error   -> showMessageWithAction(
            "دریافت ژانرها ناموفق بود",
            "تلاش دوباره",
            viewModel::load, null, currentComposer, 0, 0
        )
        // This branch is reached only after a successful load, and the view model keeps zero-count
        // genres when all are zero, so it shows only when the fetch returned no genres.
        state.genres.isEmpty() -> showMessageWithAction("ژانری ثبت نشده است", null, null, null, currentComposer, 0, 0)
        else -> Column(modifier = Modifier.fillMaxSize().screenContainer()) {
            // The caption is drawn only in the loaded branch, unlike the item screen, which always
            // shows its caption.
            showCaption("ژانرها", null, currentComposer, 0)
            // Adaptive fits as many columns of at least 220dp as the width allows; at 700dp wide,
            // 676dp remain after padding, and (676 + 18) / (220 + 18) rounds down to 2 columns.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(220.dp),
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                // The slug is used as each cell's key, so two genres sharing a slug would break
                // the grid.
                items(state.genres.size, key = { state.genres[it].slug }, itemContent = genreGridItem(state.genres, onOpenGenre))
            }
        }
    }
}

/**
 * The slug is used only for the caption, and a null slug shows an empty caption; retry calls
 * loadGenre with no argument.
 */
@Composable
fun animeListScreen(
    slug: String?,
    onOpenAnime: (String) -> Unit,
    viewModel: GenreDetailViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()

    Column(modifier = Modifier.fillMaxSize().screenContainer()) {
        // The caption sits outside the when, so it stays visible during loading, error and empty
        // states.
        showCaption(slug.orEmpty(), null, currentComposer, 0)
        when {
            state.loading -> showLoading(null, currentComposer, 0)
            state.error   -> showMessageWithAction(
                "دریافت فهرست ناموفق بود",
                "تلاش دوباره",
                viewModel::loadGenre, null, currentComposer, 0, 0
            )
            state.items.isEmpty() -> showMessageWithAction("در این ژانر موردی نیست", null, null, null, currentComposer, 0, 0)
            else -> LazyVerticalGrid(
                columns = GridCells.Adaptive(CardWidth + 28.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalArrangement = Arrangement.spacedBy(CardSpacing)
            ) {
                // The item key is the grid key, so duplicate keys in the items break the grid.
                itemsIndexed(state.items, key = { _, it -> it.key }) { index, anime ->
                    PosterCard(item = anime, onClick = { onOpenAnime(anime.route) })
                    // Reports how far the grid has been scrolled so the next page can be requested.
                    LaunchedEffect(index) { viewModel.notifyVisible(index + 1) }
                }
            }
        }
    }
}

// Pairs of ARGB gradient colours.
val gradientColors = listOf(
    Pair(0xFFF59E0B, 0xFFB45309),
    Pair(0xFF8B5CF6, 0xFF4C1D95),
    Pair(0xFFEF4444, 0xFF7F1D1D),
    Pair(0xFF10B981, 0xFF064E3B),
    Pair(0xFF3B82F6, 0xFF1E3A8A),
    Pair(0xFFEC4899, 0xFF831843),
    Pair(0xFF14B8A6, 0xFF134E4A),
    Pair(0xFFF97316, 0xFF7C2D12)
)
