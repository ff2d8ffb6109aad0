/*
 * Builds the pieces of an episode panel with the TV Material library: episode cards with a
 * vertical watch-progress bar, a header label, a row of navigation buttons and a scrollable row of
 * episode ranges. Each piece reads an EpisodeListState. Its watch map, keyed by episode id, drives
 * the progress and watched counts, and its episodeIndex supplies episode numbers and ranges.
 * Clicks are passed to PlayerViewModel2 (select an episode, open the picker) instead of
 * changing state here. An empty watch map switches the whole file to a history-free view: no
 * continue button, and plain totals instead of watched counts.
 */
package app.player.episodes

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Dialpad
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowLeft
import androidx.compose.material.icons.rounded.KeyboardDoubleArrowRight
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import anime.model.EpisodeRange
import app.theme.FocusedSurface as FocusedContainerColor
import app.util.localizeDigits as localize
import format.formatNumber
import theme.AccentLight as AccentGold
import theme.CardBg as BackgroundColor
import theme.TextSecondary as BrightSecondaryColor
import theme.CardBg as FirstColor
import theme.TextPrimary as InteractiveFill
import theme.AccentLight as InteractiveGold
import theme.CardBorder as OutlineColor
import theme.TextMuted as SecondaryTextColor
import top.valromex.donghova.features.player.data.EpisodeDto
import app.player.episodes.PrefetchScheduler as EpisodePickerState
import app.player.episodes.PlayerViewModel as PlayerViewModel2
import app.player.episodes.TvDetailState as EpisodeListState
import app.player.episodes.TvEpisodeWatch as WatchProgress

/**
 * Draws one episode tile. The progress bar appears only when a partial, non-trivial watch position
 * can be computed. An active episode is marked only by the title colour.
 */
@Composable
internal fun EpisodeCard(
    episode: EpisodeDto,
    watch: WatchProgress?,
    title: String,
    isActive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // A missing episode number falls back to 0, so the fallback title never shows a null.
    val epNum = (episode.episodeNumber ?: 0).toString().localize()
    // Progress is null (no bar) when nothing was watched, when the episode is completed, or when
    // at most 5 seconds were played. Otherwise a positive stored ratio wins. Failing that, the
    // value is progressSeconds divided by duration, and a null or non-positive duration also gives
    // null. Example: 120 seconds of a duration of 1200 gives 0.1. The lower clamp of 0.03 lifts a
    // ratio of 0.01 to 0.03, so a short watch still shows a visible sliver.
    val progress = watch?.let {
        if (it.completed || it.progressSeconds <= 5) null
        else if (it.ratio > 0f) it.ratio.coerceIn(0.03f, 1f)
        else episode.duration
            ?.takeIf { d -> d > 0 }
            ?.let { d -> (it.progressSeconds.toFloat() / d).coerceIn(0.03f, 1f) }
    }

    app.support.W_2.f(
        onClick,
        modifier.fillMaxWidth(),
        focusedScale = 1.05f,
    ) {
        Box {
            Column(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 10.dp)
                    .padding(end = if (progress != null) 6.dp else 0.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(InteractiveGold.copy(alpha = 0.9f))
                        .padding(9.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Rounded.PlayArrow,
                        contentDescription = null,
                        tint = BackgroundColor,
                        modifier = Modifier.size(24.dp),
                    )
                }
                // A blank episode title, not only an empty one, falls back to the label built from
                // epNum (title is one string for the whole list, as ListItemContent passes it).
                Text(
                    text = episode.title?.takeIf { it.isNotBlank() } ?: "قسمت $epNum",
                    fontSize = 12.sp,
                    color = if (isActive) AccentGold else BrightSecondaryColor,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                )
            }

            if (progress != null) {
                // This is the track, 4dp wide and 72% of the card height. Its BottomCenter
                // alignment makes the inner fill grow upward from the bottom.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .width(4.dp)
                        .fillMaxHeight(0.72f)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.BottomCenter,
                ) {
                    // The fill height is the progress fraction of the track. For example, 0.1
                    // fills the bottom tenth.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(progress)
                            .background(InteractiveGold),
                    )
                }
            }
        }
    }
}

/**
 * Header text with three modes, tried in order: the selected episode out of the last episode
 * number, then the watched count out of the total, then the plain total.
 */
@Composable
internal fun EpisodeRangeLabel(state: EpisodeListState, vm: EpisodePickerState) {
    val selectedIdx = vm.currentId.intValue
    // When there are no episode numbers, the function returns before emitting anything, so the
    // label disappears.
    val lastEpNumber = state.episodeIndex.episodeNumbers.lastOrNull() ?: return
    // Selection counts only while episode navigation is enabled and the index is within bounds. An
    // index of -1 or a stale index falls through to the other modes.
    val hasSelected = vm.isBusy.value && selectedIdx in state.episodeIndex.episodeNumbers.indices

    // -1 marks "no watch history" and selects the plain-total text. An episode counts as watched
    // only if it has an id and its watch entry is completed.
    val watchedCount = if (state.watch.isEmpty()) -1
    else state.episodes.count { ep ->
        ep.id?.let { state.watch[it]?.completed } == true
    }
    val episodeCount = state.episodes.size

    val text = when {
        // This mode shows episode numbers, not positions. With numbers [1, 2, 5] and selectedIdx
        // 2, it shows 5 against the last number, 5.
        hasSelected -> "قسمت ${formatNumber(state.episodeIndex.episodeNumbers[selectedIdx].toDouble())} از ${formatNumber(lastEpNumber.toDouble())}"
        watchedCount >= 0 -> "${watchedCount.toString().localize()} از ${episodeCount.toString().localize()} دیده\u200cشده"
        else -> "${episodeCount.toString().localize()} قسمت"
    }

    Text(
        text = text,
        color = if (hasSelected) AccentGold else SecondaryTextColor,
        style = MaterialTheme.typography.titleSmall,
        modifier = Modifier
            .clip(CircleShape)
            .background(if (hasSelected) Color(0x26F59E0B) else Color.Transparent)
            .padding(horizontal = 14.dp, vertical = 4.dp),
    )
}

/**
 * Action row. The first button always opens the episode picker. The continue button appears
 * conditionally. Two fixed buttons select index 0 and the last episode.
 */
@Composable
internal fun EpisodeNavigationSection(
    state: EpisodeListState,
    vm: PlayerViewModel2,
    contentFocus: FocusRequester,
) {
    Row(
        modifier = Modifier.padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentFocus is attached here, so a caller requesting that FocusRequester lands on the
        // picker button.
        EpisodeNavButton(
            modifier = Modifier.focusRequester(contentFocus),
            icon = Icons.Rounded.Dialpad,
            label = "برو به قسمت…",
            enabled = true,
            onClick = { vm.setInputDigits("") },
        )

        // "Continue" is only offered when watch history exists
        val nextIdx = if (state.watch.isEmpty()) null else state.pickedEpisodeIndex?.takeIf { it > 0 }
        // Index 0 is also excluded, since the first-episode button already targets it. nextIdx
        // indexes episodeNumbers directly, so pickedEpisodeIndex must stay within that list.
        if (nextIdx != null) {
            val nextLabel = "ادامه از قسمت ${formatNumber(state.episodeIndex.episodeNumbers[nextIdx].toDouble())}"
            EpisodeNavButton(
                icon = O1.d_2.G(),
                label = nextLabel,
                onClick = { vm.selectTrack(nextIdx) },
            )
        }

        EpisodeNavButton(
            icon = Icons.Rounded.KeyboardDoubleArrowRight,
            label = "اولین قسمت",
            onClick = { vm.selectTrack(0) },
        )

        EpisodeNavButton(
            icon = Icons.Rounded.KeyboardDoubleArrowLeft,
            label = "آخرین قسمت",
            onClick = { vm.selectTrack(state.episodes.size - 1) },
        )
    }
}

/**
 * Returns 3 only when ranges exist, are not hidden and episodes are loaded; in every other case it
 * returns 2.
 */
internal fun computeSpanCount(s: EpisodeListState): Int =
    if (s.episodeIndex.hasRanges() && s.episodes.isNotEmpty()) 3 else 2

/**
 * enabled only changes the colours and border to a highlighted style. It is not passed to Button,
 * so the button stays clickable and onClick always runs.
 */
@Composable
internal fun EpisodeNavButton(
    label: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    val shape = CircleShape
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = ButtonDefaults.shape(shape),
        colors = ButtonDefaults.colors(
            containerColor = if (enabled) InteractiveGold.copy(alpha = 0.16f) else FirstColor,
            contentColor = if (enabled) AccentGold else BrightSecondaryColor,
            focusedContainerColor = FocusedContainerColor,
            focusedContentColor = InteractiveFill,
        ),
        scale = ButtonDefaults.scale(focusedScale = 1.08f),
        border = ButtonDefaults.border(
            border = Border(
                border = BorderStroke(1.dp, if (enabled) InteractiveGold.copy(alpha = 0.7f) else OutlineColor),
                shape = shape,
            ),
            focusedBorder = Border(border = BorderStroke(3.dp, InteractiveGold), shape = shape),
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Text(label, fontSize = 12.sp)
        }
    }
}

@Composable
internal fun EpisodeRangeList(
    state: EpisodeListState,
    vm: PlayerViewModel2,
) {
    val ranges = state.episodeIndex.ranges
    val total = ranges.size
    // The requesters are rebuilt when the range count or episodesVersion changes. This keeps one
    // requester per range, which the indexed lookup below relies on.
    val rangeFocusRequesters = remember(total, state.episodes) { List(ranges.size) { FocusRequester() } }
    val isCacheView = state.watch.isEmpty()

    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 4.dp, vertical = 4.dp)
            .focusProperties {
                // When focus enters the row, it goes to the selected range's requester. getOrNull
                // falls back to default focus handling when the selected index is -1 or out of
                // range.
                enter = { rangeFocusRequesters.getOrNull(state.selectedEpisodeIndex) ?: FocusRequester.Default }
            }
            .focusGroup(),
    ) {
        ranges.forEachIndexed { index, range ->
            val watchedCount = if (isCacheView) -1 else {
                val isWatched: (Int) -> Boolean = { episode ->
                    state.episodes.getOrNull(episode)?.id?.let { state.watch[it]?.completed } == true
                }
                (range.start until range.end).count { isWatched(it) }
            }
            EpisodeRangeItem(
                range = range,
                isActive = index == state.selectedEpisodeIndex,
                watchedCount = watchedCount,
                onClick = { vm.selectTrack(state.pickedEpisodeIndex?.takeIf { it in range.start until range.end } ?: range.start) },
                modifier = Modifier.focusRequester(rangeFocusRequesters[index]),
            )
        }
    }
}

/**
 * A range chip. The active range gets a stronger fill, both when unfocused and when focused.
 */
@Composable
internal fun EpisodeRangeItem(
    range: EpisodeRange,
    isActive: Boolean,
    watchedCount: Int,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val rangeShape = RoundedCornerShape(16.dp)
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = ButtonDefaults.shape(rangeShape),
        colors = ButtonDefaults.colors(
            containerColor = if (isActive) InteractiveGold.copy(alpha = 0.22f) else FirstColor,
            contentColor = if (isActive) AccentGold else BrightSecondaryColor,
            focusedContainerColor = if (isActive) InteractiveGold.copy(alpha = 0.35f) else FocusedContainerColor,
            focusedContentColor = InteractiveFill,
        ),
        scale = ButtonDefaults.scale(focusedScale = 1.08f),
        border = ButtonDefaults.border(
            border = Border(
                border = BorderStroke(1.dp, if (isActive) InteractiveGold else OutlineColor),
                shape = rangeShape,
            ),
            focusedBorder = Border(border = BorderStroke(3.dp, InteractiveGold), shape = rangeShape),
        ),
    ) {
        // The count is shown only when positive, so 0 and the -1 no-history value both show the
        // bare label. For example, a count of 3 on a 50-episode range shows "label  (3/50)", with
        // the count localized.
        Text(
            text = if (watchedCount > 0)
                "${range.label}  (${watchedCount.toString().localize()}/${range.size})"
            else
                range.label,
            fontSize = 12.sp,
        )
    }
}
