/*
 * Compose screens for browsing genres and the titles in one genre, plus a remote image composable.
 * GenreListScreen and AnimeListScreen each collect a view model's StateFlow with the lifecycle.
 * Each shows exactly one of four things, checked in this order: loading, an error with a retry
 * that calls the view model's load, an empty message, or a grid. Genre tiles cycle through
 * genreColors by position, and tapped items report their slug to the caller's callback.
 * RemoteImage filters and normalizes a URL before handing it to Coil and darkens its area when
 * loading fails.
 */
package app.chat.ui

import app.genre.genreColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil3.compose.AsyncImage

import components.LoadingState
import components.MessageState
import components.ScreenHeader

import theme.PosterSpacing
import theme.PosterWidth

import ui.screenBackground

import util.normalizeUrl

@Composable
fun RemoteImage(url: String?) {
    // A null URL becomes an empty string here, which matches no prefix below and so renders
    // nothing.
    val t = url?.trim().orEmpty()
    // Only absolute http(s) URLs and site-relative paths are loaded
    val cleanUrl = when {
        // Prefix checks ignore case, so an uppercase HTTPS scheme passes too, while a relative
        // path without a leading slash, such as img/a.jpg, is rejected.
        t.startsWith("http://", true) || t.startsWith("https://", true) || t.startsWith("/") -> normalizeUrl(t)
        else -> null
    }
    // Returning early emits nothing at all, so the caller's layout shows whatever lies behind this
    // slot.
    if (cleanUrl == null) return

    // Keyed on cleanUrl so that a failure flag left from a previous URL does not carry over when
    // the URL changes.
    var isError by remember(cleanUrl) { mutableStateOf(false) }

    AsyncImage(
        model = cleanUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
        onSuccess = { isError = false },
        onError = { isError = true },
    )
    // The scrim is emitted after the image, so a stacking parent draws it on top of the failed
    // load.
    if (isError) {
        Box(
            modifier = Modifier.fillMaxSize().background(
                Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.35f), Color.Black.copy(alpha = 0.7f)))
            )
        )
    }
}

@Composable
fun GenreListScreen(
    onOpenGenre: (slug: String, title: String) -> Unit,
    viewModel: TvGenresViewModel = hiltViewModel(),
) {
    val state by viewModel.genresState.collectAsStateWithLifecycle()

    // The error check comes before the emptiness check because a failed state also carries an
    // empty genre list.
    when {
        state.loading -> LoadingState()
        state.error -> MessageState(message = "دریافت ژانرها ناموفق بود", actionText = "تلاش دوباره", onAction = viewModel::load)
        state.genres.isEmpty() -> MessageState(message = "ژانری ثبت نشده است")
        else -> Column(Modifier.fillMaxSize().screenBackground()) {
            ScreenHeader(title = "ژانرها")
            LazyVerticalGrid(
                columns = GridCells.Adaptive(220.dp),
                contentPadding = PaddingValues(12.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
            ) {
                // Colors cycle by position: with the eight pairs above, the tenth genre (index 9)
                // gets pair 9 % 8 = 1.
                itemsIndexed(state.genres) { index, genre ->
                    GenreCard(
                        genre = genre,
                        colors = genreColors[index % genreColors.size],
                        onClick = { onOpenGenre(genre.slug, genre.name) }
                    )
                }
            }
        }
    }
}

@Composable
fun AnimeListScreen(
    slug: String?,
    onOpenAnime: (String) -> Unit,
    viewModel: TvGenreDetailViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    Column(Modifier.fillMaxSize().screenBackground()) {
        // The header shows the raw slug passed in, not a display title, and stays visible in every
        // state below.
        ScreenHeader(title = slug)
        when {
            state.loading -> LoadingState()
            state.error -> MessageState(message = "دریافت فهرست ناموفق بود", actionText = "تلاش دوباره", onAction = viewModel::load)
            state.animes.isEmpty() -> MessageState(message = "در این ژانر موردی نیست")
            else -> LazyVerticalGrid(
                columns = GridCells.Adaptive(PosterWidth + 28.dp),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalArrangement = Arrangement.spacedBy(PosterSpacing),
            ) {
                // Keys must be unique across the list, so two entries with the same slug would
                // make the lazy grid throw.
                items(state.animes, key = { it.slug }) { item ->
                    val index = state.animes.indexOf(item)
                    TvAnimeCard(item = item, index = index, onClick = { onOpenAnime(item.slug) })
                }
            }
        }
    }
}
