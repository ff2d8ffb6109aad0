/*
 * Shows a title's detail screen built from the uiState flow of TvDetailViewModel, picking a
 * loading view, the detail layout or an error view with a retry action. The detail layout stacks a
 * backdrop image under a gradient, a text column with play and favorite buttons beside the poster,
 * a season tab row and a horizontal row of episode cards. Each card is an EpisodeTitleBar around
 * EpisodeTitleContent, which shows the episode number as a CaptionText and a progress bar drawn
 * from the watchProgress map keyed by episode id. Progress is reloaded each time the screen is
 * resumed, and the play button's target and label are rebuilt from the episodes and that map on
 * every recomposition.
 */
package app.player.ui

import android.support.v4.media.session.h_2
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.text.localizeDigits
import app.theme.Dimens
import app.theme.ThemeColors
import app.ui.components.DetailButton
import app.ui.components.ErrorView
import app.ui.components.GenreChip
import app.ui.components.LoadingView
import app.ui.components.MetaInfoRow
import app.ui.components.SectionHeader
import app.ui.components.SeasonTab
import app.ui.icons.PlayIcon
import app.ui.image.RemoteImage
import app.util.imageModel
import top.valromex.donghova.features.player.data.EpisodeDto

/**
 * Fills the card with the show poster, overlays the episode number (0 when it is null) and adds a
 * bottom progress bar only while a watch record exists and is not finished. The stored progress is
 * divided by 100, so a record with progress 40 draws the bar at 0.4; an absent or finished record
 * draws no bar.
 */
@Composable
private fun EpisodeTitleContent(dto: EpisodeDto, posterUrl: String, watch: TvEpisodeWatch?) {
    Box(Modifier.fillMaxSize()) {
        RemoteImage(imageModel(posterUrl), null, Modifier.fillMaxSize())
        CaptionText(
            localizeDigits((dto.episodeNumber ?: 0).toString()),
            ThemeColors.textPrimary,
            ThemeColors.posterShadow,
        )
        if (watch != null && !watch.finished) {
            LinearProgressIndicator(
                progress = { watch.progress / 100f },
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            )
        }
    }
}

/**
 * Every episode card gets the same fixed 212 by 118 dp size, so cards line up evenly in the
 * episode row; onClick is handed on to h_2.g and is not called here.
 */
@Composable
fun EpisodeTitleBar(dto: EpisodeDto, watch: TvEpisodeWatch?, posterUrl: String, onClick: () -> Unit) {
    h_2.g(onClick, Modifier.width(212.dp).height(118.dp), null, 0f) {
        EpisodeTitleContent(dto, posterUrl, watch)
    }
}

/**
 * Clipping to CircleShape before the background gives the single-line label rounded ends, and the
 * 9 by 3 dp padding sits inside that shape.
 */
@Composable
fun CaptionText(text: String, color: Color, background: Color) {
    Text(
        text,
        Modifier.clip(CircleShape).background(background).padding(horizontal = 9.dp, vertical = 3.dp),
        color = color,
        maxLines = 1,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * Drives the whole screen from one collected state; onPlay is called with the chosen episode,
 * either from the play button or from an episode card.
 */
@Composable
fun PlayerScreen(onPlay: (EpisodeDto) -> Unit, viewModel: TvDetailViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle starts the block each time the lifecycle reaches RESUMED and cancels it
    // when it drops below, so progress is fetched again every time the screen comes back to the
    // foreground. The loop stops when the composition leaves.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.refreshProgress()
        }
    }
    // Both requesters are remembered so they keep their identity across recompositions; the effect
    // further down focuses one of them depending on whether anything can be played.
    val playFocus = remember { FocusRequester() }
    val favoriteFocus = remember { FocusRequester() }
    val detail = state.detail
    // Loading is checked first, so a stale error or detail is hidden while loading. When loading
    // is over but detail is null and there is no error, the else branch still shows ErrorView with
    // its default message.
    if (state.loading) {
        LoadingView()
    } else if (state.error == null && detail != null) {
        Box(Modifier.fillMaxSize()) {
            // Falls back from backdrop to banner to poster, so the first non-null URL is used.
            val backdrop = detail.backdropUrl ?: detail.bannerUrl ?: detail.posterUrl
            RemoteImage(imageModel(backdrop), null, Modifier.fillMaxSize(), 0.55f)
            Box(
                Modifier.fillMaxSize().background(
                    Brush.verticalGradient(listOf(Color(0x330D0F1A), Color(0xF00D0F1A)))
                )
            )
            // The column scrolls vertically so a long description or many sections stay reachable;
            // padding is applied after the scroll so it scrolls along with the content.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Dimens.screenPaddingHorizontal, vertical = Dimens.screenPaddingVertical),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(36.dp), verticalAlignment = Alignment.Top) {
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(9.dp)) {
                        // The genre row is left out entirely when there are no genres, and at most
                        // the first four are shown.
                        if (detail.genres.isNotEmpty()) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                detail.genres.take(4).forEach { GenreChip(it) }
                            }
                        }
                        Text(
                            detail.title,
                            color = ThemeColors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.displaySmall,
                        )
                        // A blank original title is treated like null, so no empty line is drawn;
                        // the description below follows the same rule.
                        val originalTitle = detail.originalTitle?.takeUnless { it.isBlank() }
                        if (originalTitle != null) {
                            Text(
                                originalTitle,
                                color = ThemeColors.textSecondary,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        MetaInfoRow(detail.status, detail.country, detail.studio, detail.type, detail.episodeCount)
                        val description = detail.description?.takeUnless { it.isBlank() }
                        if (description != null) {
                            Text(
                                description,
                                color = ThemeColors.textTertiary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        Row(Modifier.padding(top = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Only episodes with a non-blank id can become the play target.
                            // sortedBy on the nullable episodeNumber puts episodes with a null
                            // number first.
                            val playableEpisodes = state.episodes
                                .filter { !it.id.isNullOrBlank() }
                                .sortedBy { it.episodeNumber }
                            // Resume the first partly watched episode, else start the first unwatched one, else the first one.
                            val playTarget: Pair<EpisodeDto, Boolean>? = if (playableEpisodes.isNotEmpty()) {
                                // A record counts as resumable only above 5 percent. For example,
                                // episode 1 at 3 percent is skipped here and episode 2 at 40
                                // percent is resumed.
                                val resume = playableEpisodes.firstOrNull { episode ->
                                    val watch = state.watchProgress[episode.id]
                                    watch != null && !watch.finished && watch.progress > 5
                                }
                                if (resume != null) {
                                    resume to true
                                } else {
                                    // Failing a resume, the first episode with no record at all is
                                    // picked. With episode 1 finished, episode 2 at 3 percent and
                                    // episode 3 without a record, episode 3 is chosen. If every
                                    // episode has a record, the first episode is used.
                                    val unwatched = playableEpisodes.firstOrNull { state.watchProgress[it.id] == null }
                                    if (unwatched != null) unwatched to false else playableEpisodes.first() to false
                                }
                            } else {
                                null
                            }
                            // The key is only whether a target exists, so focus moves when a
                            // target appears or disappears, not when the target switches to
                            // another episode. With no target, focus goes to the favorite button.
                            LaunchedEffect(playTarget != null) {
                                if (playTarget != null) playFocus.requestFocus() else favoriteFocus.requestFocus()
                            }
                            // There are three label cases: nothing to play, resume, or start. The
                            // last two append the episode number, with 0 used when the number is
                            // null.
                            val playLabel = if (playTarget == null) {
                                "\u0642\u0633\u0645\u062a\u06cc \u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0646\u06cc\u0633\u062a"
                            } else if (playTarget.second) {
                                "\u0627\u062f\u0627\u0645\u0647 \u0627\u0632 \u0642\u0633\u0645\u062a " +
                                    localizeDigits((playTarget.first.episodeNumber ?: 0).toString())
                            } else {
                                "\u067e\u062e\u0634 \u0642\u0633\u0645\u062a " +
                                    localizeDigits((playTarget.first.episodeNumber ?: 0).toString())
                            }
                            // The click lambda does nothing when there is no play target.
                            DetailButton(
                                playLabel,
                                { playTarget?.let { onPlay(it.first) } },
                                Modifier.focusRequester(playFocus),
                                true,
                                playTarget != null,
                                PlayIcon,
                            )
                            // Label and icon both follow isFavorite, and the change itself is left
                            // to toggleFavorite in the view model, so the button updates only once
                            // the state flow reports the new value.
                            val favoriteLabel = if (state.isFavorite) {
                                "\u062f\u0631 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627\u0633\u062a"
                            } else {
                                "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627"
                            }
                            val favoriteIcon = if (state.isFavorite) Icons.Rounded.Favorite else Icons.Rounded.FavoriteBorder
                            DetailButton(
                                favoriteLabel,
                                viewModel::toggleFavorite,
                                Modifier.focusRequester(favoriteFocus),
                                icon = favoriteIcon,
                            )
                        }
                    }
                    // The shadow comes before the clip, so it is drawn outside the rounded poster
                    // instead of being cut off. The border uses the same 18 dp corner shape, so it
                    // follows the clipped edge.
                    Box(
                        Modifier
                            .width(168.dp)
                            .height(252.dp)
                            .shadow(
                                28.dp,
                                RoundedCornerShape(18.dp),
                                ambientColor = ThemeColors.posterShadow,
                                spotColor = ThemeColors.posterShadow,
                            )
                            .clip(RoundedCornerShape(18.dp))
                            .border(1.dp, ThemeColors.posterBorder, RoundedCornerShape(18.dp))
                    ) {
                        RemoteImage(imageModel(detail.posterUrl), detail.title, Modifier.fillMaxSize())
                    }
                }
                // Season tabs appear only when there is more than one season; tapping a tab hands
                // that season to selectSeason.
                Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.CenterVertically) {
                    SectionHeader("\u0642\u0633\u0645\u062a\u200c\u0647\u0627")
                    if (state.seasons.size > 1) {
                        LazyRow(
                            contentPadding = PaddingValues(4.dp, 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                        ) {
                            items(state.seasons) { season ->
                                SeasonTab(season, onClick = { viewModel.selectSeason(season) })
                            }
                        }
                    }
                }
                // episodesLoading is checked before emptiness, so an empty list that is still
                // loading shows the loading text and not the empty message.
                if (state.episodesLoading) {
                    Text(
                        "\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc\u2026",
                        color = ThemeColors.textMuted,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                } else if (state.episodes.isEmpty()) {
                    Text(
                        "\u0642\u0633\u0645\u062a\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a",
                        color = ThemeColors.textMuted,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                } else {
                    // The row lists every episode, including those with a blank id that cannot be
                    // a play target. Each card gets its own watch record and the show's poster,
                    // and a click passes that episode straight to onPlay.
                    LazyRow(
                        contentPadding = PaddingValues(10.dp, 10.dp),
                        horizontalArrangement = Arrangement.spacedBy(14.dp),
                    ) {
                        items(state.episodes) { episode ->
                            EpisodeTitleBar(
                                episode,
                                state.watchProgress[episode.id],
                                detail.posterUrl,
                                onClick = { onPlay(episode) },
                            )
                        }
                    }
                }
            }
        }
    } else {
        // The view model's error message is shown when there is one, otherwise a default message.
        // The retry action goes to viewModel.retry.
        ErrorView(
            state.error
                ?: "\u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f",
            "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
            viewModel::retry,
        )
    }
}
