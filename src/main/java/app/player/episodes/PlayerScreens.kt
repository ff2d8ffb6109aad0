/*
 * Builds the show details screen. PlayerScreen collects DetailsViewModel's UI state and reloads it
 * each time the lifecycle reaches RESUMED. It then shows one of three views: a loading view, an
 * error view with a retry action, or the details layout. The details layout stacks a dimmed
 * backdrop, gradient overlays, a three-column lazy grid whose full-width header is EpisodeItem,
 * the episode pieces after it, and SearchSection drawn on top. EpisodeItem receives the screen's
 * focus requesters and a one-shot flag held in saveable state, so initial focus is placed only once.
 */
package app.player.episodes

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import coil.compose.AsyncImage

import components.GenreChip
import components.InfoRow
import components.PlayerButton

import app.util.normalizePoster as imageUrl
import app.ui.components.DialogComponents.showMessageWithAction as ErrorView
import app.ui.components.DialogComponents.showLoading as LoadingView

import anime.model.AnimeDetail as Anime

import theme.BorderColor
import theme.ScreenPaddingHorizontal
import theme.ScreenPaddingVertical
import theme.ShadowColor
import theme.TextMuted
import theme.TextPrimary
import theme.TextSecondary

import top.valromex.donghova.features.player.data.EpisodeDto

import app.util.localizeDigits
import app.player.episodes.PrefetchScheduler as EpisodeFocusRequesters

/**
 * Renders the header row, with text and actions on the left and a fixed poster on the right.
 * state.playTarget is a pair: first is the episode to play, and second picks the resume wording
 * over the start wording. The play button binds firstFocus and the favorite button binds
 * lastFocus, so each requester must be attached only here.
 */
@Composable
fun EpisodeItem(
    anime: Anime,
    state: TvDetailState,
    viewModel: PlayerViewModel,
    firstFocus: FocusRequester,
    lastFocus: FocusRequester,
    isLast: Boolean,
    onFocusFirst: () -> Unit,
    onPlay: (EpisodeDto) -> Unit
) {
    Row(
        Modifier.fillMaxWidth().padding(bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(36.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives this column all the width left after the 168 dp poster and the 36 dp
        // gap.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(9.dp)) {
            if (anime.genres.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // At most four chips are drawn, so a show with six genres displays only the
                    // first four.
                    anime.genres.take(4).forEach { GenreChip(it) }
                }
            }
            Text(
                anime.title,
                color = TextPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.displaySmall
            )
            // A null or blank original title is skipped entirely, so no empty line takes vertical
            // space.
            anime.titleOriginal?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = TextSecondary, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
            }
            InfoRow(anime.year, anime.status, anime.type, anime.country, anime.totalEpisodes, null, anime.studios.firstOrNull())
            anime.description?.takeIf { it.isNotBlank() }?.let {
                Text(
                    it,
                    color = TextMuted,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The effect below is keyed on whether a target exists, not on the target itself.
                // It reruns only when playability flips, not when the target moves from one
                // episode to another.
                val episode = state.pickEpisode()
                // Moves the initial focus onto the play button, or onto the favorite button when nothing can be played.
                LaunchedEffect(episode != null) {
                    if (isLast) {
                        if (episode != null) firstFocus.requestFocus() else lastFocus.requestFocus()
                        // The flag is cleared whichever button got focus. Once isLast is false,
                        // later reruns of this effect do nothing.
                        onFocusFirst()
                    }
                }
                // The play button always carries firstFocus but is enabled only with a target.
                // onClick also guards with let, so a click with no target is ignored.
                PlayerButton(
                    text = when {
                        episode == null -> "قسمتی برای پخش نیست"
                        // A missing episodeNumber falls back to 0, so an unnumbered episode still
                        // gets a numbered label after localizeDigits.
                        episode.second -> "ادامه از قسمت " + (episode.first.episodeNumber ?: 0).toString().localizeDigits()
                        else -> "پخش قسمت " + (episode.first.episodeNumber ?: 0).toString().localizeDigits()
                    },
                    icon = Icons.Rounded.PlayArrow,
                    onClick = { episode?.let { onPlay(it.first) } },
                    modifier = Modifier.focusRequester(firstFocus),
                    firstFocus = true,
                    enabled = episode != null
                )
                // The label and icon read only state.isFavorite, so they change only after the
                // view model emits new state following toggleFavorite.
                PlayerButton(
                    text = if (state.isFavorite) "در علاقه\u200cمندی\u200cهاست" else "افزودن به علاقه\u200cمندی\u200cها",
                    icon = if (state.isFavorite) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder,
                    onClick = viewModel::toggleFavorite,
                    modifier = Modifier.focusRequester(lastFocus)
                )
            }
        }
        // The poster is fixed at 168 by 252 dp. The shadow comes before clip in the chain so the
        // rounded clip does not cut the shadow off.
        Box(
            Modifier.width(168.dp).height(252.dp)
                .shadow(28.dp, RoundedCornerShape(18.dp), ambientColor = ShadowColor, spotColor = ShadowColor)
                .clip(RoundedCornerShape(18.dp))
                .border(1.dp, BorderColor, RoundedCornerShape(18.dp))
        ) {
            AsyncImage(
                model = imageUrl(anime.poster),
                contentDescription = anime.title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Draws a single-line pill label. Clipping before background makes the fill circular-edged, and
 * padding after background keeps the fill around the text.
 */
@Composable
fun LabelChip(text: String, color: Color, backgroundColor: Color) {
    Text(
        text,
        modifier = Modifier.clip(CircleShape).background(backgroundColor).padding(horizontal = 9.dp, vertical = 3.dp),
        color = color,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall
    )
}

/**
 * Owns all screen-level state and passes requesters and callbacks down to EpisodeItem and the
 * episode pieces.
 */
@Composable
fun PlayerScreen(onPlay: (EpisodeDto) -> Unit, viewModel: PlayerViewModel = hiltViewModel()) {
    // Every read goes through state.value inside this function, so each emission recomposes the
    // whole screen.
    val state = viewModel.uiState.collectAsState()
    val gridState = rememberLazyGridState()
    val selectedSeason = state.value.selectedSeason
    val episodes = state.value.episodes
    // A fresh EpisodeFocusRequesters is made whenever the season or episode list changes. Because
    // it is a key of the scroll effect below, such a change reruns that scroll.
    val episodeFocus = remember(selectedSeason, episodes) { EpisodeFocusRequesters() }
    // Both indexes are saveable, so they survive configuration changes.
    val focusedEpisode = rememberSaveable { mutableIntStateOf(0) }
    val focusedRow = rememberSaveable { mutableIntStateOf(0) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The view model loads the detail once from init. repeatOnLifecycle restarts the block on each
    // return to RESUMED, so the watch marks are refreshed after coming back from the player.
    // Keying on the owner keeps recomposition from relaunching it.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { viewModel.refreshPlayback() }
    }
    // The grid's top item is kept, so a return to this screen scrolls back to it, not to the top.
    LaunchedEffect(gridState.firstVisibleItemIndex) { focusedRow.intValue = gridState.firstVisibleItemIndex }
    LaunchedEffect(episodeFocus, focusedEpisode.intValue) {
        // The scroll happens only when episodes exist, so an empty list never scrolls to a stale
        // row.
        if (state.value.episodes.isNotEmpty()) gridState.scrollToItem(focusedRow.intValue)
    }
    // Keying on the request id means each new request with a new id scrolls to the top. A null
    // request changes the key too, but it is filtered out by the check.
    LaunchedEffect(state.value.focusRequest?.token) {
        if (state.value.focusRequest != null) gridState.scrollToItem(0)
        // Then that episode's card takes focus (three grid items come before the cards).
        state.value.focusRequest?.let { episodeFocus.schedule(it.position) { i -> gridState.scrollToItem(i + 3) } }
    }
    // Saveable, so recreating the screen does not place initial focus a second time.
    val requestInitialFocus = rememberSaveable { mutableStateOf(true) }
    val scrollToTop = remember { mutableStateOf(false) }
    LaunchedEffect(scrollToTop.value) {
        // Resetting the flag to false after the animation lets a later true value trigger the
        // effect again.
        if (scrollToTop.value) {
            gridState.animateScrollToItem(0)
            scrollToTop.value = false
        }
    }
    val playFocus = remember { FocusRequester() }
    val favoriteFocus = remember { FocusRequester() }
    val panelFocus = remember { FocusRequester() }
    val details = state.value.detail
    // Loading takes precedence over every other state. The details appear only when there is no
    // error and anime is non-null. Every other case shows the error view with a fallback message,
    // and its retry calls load.
    when {
        state.value.loading -> LoadingView(null, currentComposer, 0)
        state.value.error == null && details != null -> Box(Modifier.fillMaxSize()) {
            AsyncImage(
                model = imageUrl(details.backdrop ?: details.banner ?: details.poster),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
                alpha = 0.55f
            )
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color(0x330D0F1A), Color(0xF00D0F1A)))))
            // Darkens the backdrop once the grid has scrolled past its first item.
            Box(Modifier.fillMaxSize().background(if (gridState.firstVisibleItemIndex > 0) Color(0xB30D0F1A) else Color.Transparent))
            // The same fallback chain is resolved again so the panel shows the same image as the
            // background.
            val backdropUrl = imageUrl(details.backdrop ?: details.banner ?: details.poster)
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize().onPreviewKeyEvent { false },
                state = gridState,
                contentPadding = PaddingValues(ScreenPaddingHorizontal, ScreenPaddingVertical, ScreenPaddingHorizontal, ScreenPaddingVertical),
                verticalArrangement = Arrangement.spacedBy(18.dp),
                horizontalArrangement = Arrangement.spacedBy(18.dp)
            ) {
                // maxLineSpan makes the header cover all three columns, so it sits above any later
                // grid items.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    EpisodeItem(
                        details,
                        state.value,
                        viewModel,
                        playFocus,
                        favoriteFocus,
                        isLast = requestInitialFocus.value,
                        onFocusFirst = { requestInitialFocus.value = false },
                        onPlay = onPlay
                    )
                }
                item(span = { GridItemSpan(maxLineSpan) }) { SeasonSelectorItem(state.value, viewModel, episodeFocus)(this, currentComposer, 0) }
                item(span = { GridItemSpan(maxLineSpan) }) { SectionHeaderItem(state.value, viewModel, panelFocus)(this, currentComposer, 0) }
                items(episodes.size) { ListItemContent(episodes, episodeFocus, state.value, "", { i: Int, _: String -> onPlay(episodes[i]) }, 0)(this, it, currentComposer, 0) }
            }
            // The panel is declared last in the Box, so it draws above the grid and the overlays.
            SearchSection(state.value, viewModel, panelFocus, backdropUrl ?: "") { onPlay(state.value.episodes[it.index]) }
        }
        else -> ErrorView(state.value.error ?: "دریافت اطلاعات ناموفق بود", "تلاش دوباره", viewModel::startLoading, null, currentComposer, 0, 0)
    }
}
