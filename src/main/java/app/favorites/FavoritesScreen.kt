/*
 * Shows the favorites from FavoritesViewModel's state. The screen collects uiState, asks the view
 * model to load once it enters composition, and puts one of four views under the caption: a
 * spinner, an error with retry, an empty message, or the grid. Only the view model changes the
 * state; the screen reads it and passes loadFavorites as the retry action.
 */
package app.favorites

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.DialogComponents.showCaption
import app.ui.components.DialogComponents.showLoading
import app.ui.components.DialogComponents.showMessageWithAction
import app.ui.modifier.screenPadding
import app.theme.Dimens
import app.ui.components.PosterCard

/** The signed-in user's favorites as a poster grid; a poster opens its anime. */
@Composable
fun FavoritesScreen(onOpenAnime: (String) -> Unit, viewModel: FavoritesViewModel = hiltViewModel()) {
    // Recomposes each time uiState emits a new FavoritesState.
    val state by viewModel.uiState.collectAsState()
    // Each time the screen is shown again (after a detail screen, say) the list is fetched anew.
    LaunchedEffect(Unit) { viewModel.loadFavorites() }
    // The 14 dp spacing separates the caption from whichever view follows it.
    Column(modifier = Modifier.fillMaxSize().screenPadding(), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        showCaption("علاقه\u200cمندی\u200cها", null, currentComposer, 0)
        when {
            // The spinner replaces the content only while nothing is listed yet; a reload that
            // starts with items already present keeps the grid on screen.
            state.loading && state.items.isEmpty() -> showLoading(null, currentComposer, 0)
            // Error is checked before emptiness, so a failed fetch with no items shows the retry
            // message instead of the empty-list text.
            state.error -> showMessageWithAction("دریافت علاقه\u200cمندی\u200cها ناموفق بود", "تلاش دوباره", viewModel::loadFavorites, null, currentComposer, 0, 0)
            state.items.isEmpty() -> showMessageWithAction("هنوز چیزی به علاقه\u200cمندی\u200cها اضافه نشده است", null, null, null, currentComposer, 0, 0)
            else -> LazyVerticalGrid(
                columns = GridCells.Adaptive(Dimens.posterWidth + 28.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalArrangement = Arrangement.spacedBy(Dimens.gridSpacing),
            ) {
                // Keying by item.key lets the grid keep each card's state when a refetch reorders
                // the list.
                items(state.items, key = { it.key }) { item ->
                    PosterCard(item = item, onClick = { onOpenAnime(item.route) })
                }
            }
        }
    }
}
