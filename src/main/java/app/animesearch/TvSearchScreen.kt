/*
 * Draws the search screen from the view model's state flow: a search bar feeding onQuery, a row of
 * type chips feeding onType, then a loading indicator, a retry message, an empty-result message or
 * a poster grid. Each grid cell reports its one-based position through notifyVisible when it
 * enters composition. A poster click passes the item's route to onOpenAnime. The screen keeps no
 * state of its own and decides every branch from the collected state on each recomposition.
 */
package app.animesearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.Dimens as ThemeDimens
import app.ui.components.DialogComponents
import app.ui.components.PosterCard
import app.ui.modifier.screenPadding
import app.ui.search.SearchBar

@Composable
fun TvSearchScreen(onOpenAnime: (String) -> Unit, viewModel: TvSearchViewModel = hiltViewModel()) {
    // Every branch below reads states.value, so each state emission recomposes the screen.
    val states = viewModel.state.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().screenPadding(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        SearchBar(
            query = states.value.query,
            onQueryChange = viewModel::onQuery,
            placeholder = "نام انیمه یا دونگهوا را جستجو کنید…",
            imeAction = ImeAction.Search,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 4.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The all-types chip comes first and selects the empty type key.
            item(content = allTypesItem(viewModel, states))
            // A chip is selected when its key equals the state's type, so at most one type chip is
            // highlighted besides the all-types chip.
            items(states.value.types) { type ->
                DialogComponents.showSelectableChip(
                    text = type.label,
                    selected = states.value.type == type.key,
                    onClick = { viewModel.onType(type.key) },
                    null, currentComposer, 0, 0,
                )
            }
        }
        // The spinner replaces the content only while nothing is listed; loading with existing
        // results keeps the old grid visible, and loadingMore never reaches this branch.
        if (states.value.loading && states.value.results.isEmpty()) {
            DialogComponents.showLoading(null, currentComposer, 0)
        } else if (states.value.error) {
            // Error is checked before emptiness, and since a failure also empties results, the
            // retry message shows instead of the no-results message.
            DialogComponents.showMessageWithAction("جستجو ناموفق بود", "تلاش دوباره", viewModel::retry, null, currentComposer, 0, 0)
        } else if (states.value.results.isEmpty()) {
            // A blank query gets the generic message; otherwise the query is quoted inside the
            // text.
            DialogComponents.showMessageWithAction(
                message = if (states.value.query.isBlank()) "موردی پیدا نشد" else "برای «${states.value.query}» نتیجه\u200cای پیدا نشد",
                null, null, null, currentComposer, 0, 0,
            )
        } else {
            // Adaptive columns are each at least posterWidth plus 28 dp wide, so the column count
            // grows with the available width.
            LazyVerticalGrid(
                columns = GridCells.Adaptive(ThemeDimens.posterWidth + 28.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalArrangement = Arrangement.spacedBy(ThemeDimens.gridSpacing),
            ) {
                // Passing index + 1 turns the zero-based position into a count of items reached,
                // and the effect runs again when a cell re-enters composition.
                itemsIndexed(states.value.results) { index, item ->
                    PosterCard(item = item, onClick = { onOpenAnime(item.route) })
                    // Reports how far the grid has been scrolled so further pages can be requested.
                    LaunchedEffect(index) { viewModel.notifyVisible(index + 1) }
                }
            }
        }
    }
}
