/*
 * Builds a TV overlay for jumping to an episode by number. Digits typed on the remote or on the
 * on-screen keypad go to PlayerViewModel's digit actions, and the panel redraws from
 * EpisodeListState.jump. SearchSection shows the panel while jump is non-null and
 * clears it on Back. EpisodeSearchPanel resolves the typed number through episodeIndex.find and
 * previews a match with EpisodeCard. The composables keep no episode data of their own, only focus
 * requesters and the last digits shown, so every change goes through the view model.
 */
package app.player.episodes

import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Dialpad
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Border
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.LocalContentColor
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import format.localizeDigits as formatDigits
import app.util.normalizePoster as thumbnailUrl
import anime.model.DigitBuffer as DigitInput
import anime.model.EpisodeSelection
import anime.model.EpisodeSelection as JumpTarget
import format.formatNumber as formatEpisodeNumber
import app.theme.AppColors
import app.player.episodes.LabelChip as LabelText
import app.player.episodes.TvDetailState as EpisodeListState

import java.util.regex.Pattern

import top.valromex.donghova.features.player.data.EpisodeDto

/**
 * Flat button for the panel's actions. Selected buttons use a fixed content colour and a white
 * focus border instead of the accent one, and focus enlarges the button to 106%.
 */
@Composable
fun EpisodeButton(
    text: String,
    icon: ImageVector?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    disabled: Boolean = false,
) {
    val shape = RoundedCornerShape(12.dp)
    // Disabled only dims the content to 40% opacity and leaves onClick wired, so callers guard
    // their own handlers, as requestPlay and playSelection do by checking for a selection.
    val alpha = if (disabled) 0.4f else 1.0f
    Button(onClick = onClick, modifier = modifier, shape = ButtonDefaults.shape(shape), colors = ButtonDefaults.colors(containerColor = Color.Transparent, contentColor = if (selected) Color(4279898630) else AppColors.textPrimary, focusedContainerColor = Color.Transparent, focusedContentColor = if (selected) Color(4279898630) else AppColors.textPrimary), scale = ButtonDefaults.scale(focusedScale = 1.06f), border = ButtonDefaults.border(border = Border(BorderStroke(1.dp, if (selected) Color.Transparent else AppColors.outline), shape = shape), focusedBorder = Border(BorderStroke(3.dp, if (selected) Color.White else AppColors.accent), shape = shape))) { CompositionLocalProvider(LocalContentColor provides if (selected) Color(4279898630) else AppColors.textPrimary) { Row(Modifier.alpha(alpha), verticalAlignment = Alignment.CenterVertically) { if (icon != null) Icon(icon, null, Modifier.padding(start = 16.dp).size(18.dp)); Text(text, Modifier.padding(16.dp, 13.dp, 16.dp, 13.dp), style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Black)) } } }
}

/**
 * Preview row for one episode: a thumbnail, the formatted number, an optional title and status
 * labels built from watch progress and the index's ranges.
 */
@Composable
fun EpisodeCard(state: EpisodeListState, selection: EpisodeSelection, fallbackImage: String) {
    // selection.index must be a valid position in state.episodes, because indexing an out-of-range
    // position throws during composition.
    val episode: EpisodeDto = state.episodes[selection.index]
    // Progress is looked up by episode id. Null means the episode was never started, a non-null
    // entry that is not completed gets the in-progress label, and a completed one gets the watched
    // label plus a dark overlay on the thumbnail.
    val progress = state.watch[episode.id]
    val index = state.episodeIndex
    // The range label is shown only when rangeAt returns a range and the index reports that it has
    // ranges at all.
    val range = index.rangeAt(selection.index)
    // Falls back to fallbackImage when thumbnailUrl yields null. The title is dropped when it is
    // blank or only repeats the episode-number label word followed by digits, so it never
    // duplicates the heading line.
    Row(Modifier.fillMaxSize().clip(RoundedCornerShape(16.dp)).background(AppColors.surface).border(1.dp, AppColors.outline, RoundedCornerShape(16.dp)).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) { Box(Modifier.width(126.dp).fillMaxSize().clip(RoundedCornerShape(10.dp))) { AsyncImage(model = thumbnailUrl(episode.thumbnail) ?: fallbackImage, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop); if (progress != null && progress.completed) Box(Modifier.fillMaxSize().background(Color(1711276032))) }; Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) { Text("قسمت ${formatEpisodeNumber(selection.number)}", color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium, maxLines = 1); val title = episode.title?.takeIf { it.isNotBlank() && !Pattern.compile("^قسمت\\s*\\d+$").matcher(it.trim()).matches() }; if (title != null) Text(title, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis); Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) { if (episode.isFree) LabelText("رایگان", Color(4279286145), Color(856734081)) else LabelText("ویژه", AppColors.highlight, Color(871734795)); if (progress != null && progress.completed) LabelText("دیده\u200cشده ✓", AppColors.success, Color(856734081)) else if (progress != null) LabelText("در حال تماشا", AppColors.highlight, Color(871734795)); if (range != null && index.hasRanges()) LabelText("بازه ${range.label}", AppColors.textSecondary, Color(536870911)) } } }
}

/**
 * Shows the search panel while jump is non-null and moves focus into it when it appears.
 */
@Composable
fun SearchSection(s: EpisodeListState, viewModel: PlayerViewModel, jumpFocus: FocusRequester, fallbackImage: String, onPlay: (EpisodeSelection) -> Unit) {
    val digits = s.jump
    val visible = digits != null
    // Keeps the last typed digits so the panel still shows them while it fades out.
    val lastDigits = remember { arrayOf(DigitInput("")) }
    // The holder is updated only while digits exist, so a null value during the fade-out leaves
    // the previous query on screen.
    if (digits != null) lastDigits[0] = DigitInput(digits)
    val shownDigits = lastDigits[0].digits
    val focused = remember { mutableStateOf(false) }
    // Resets the local focus flag before asking the view model to clear the search, so that if the
    // panel opens again the effect below requests focus once more.
    val clearDigits = { focused.value = false; viewModel.clearError() }
    // Keyed on visibility and the focus flag, so focus is requested each time the panel becomes
    // visible. runCatching absorbs the failure that FocusRequester throws when its node is not yet
    // attached.
    LaunchedEffect(visible, focused.value) { if (visible && !focused.value) runCatching { jumpFocus.requestFocus() } }
    // Back is intercepted only while the panel is visible. Otherwise it falls through to outer
    // handlers.
    BackHandler(visible) { clearDigits() }
    // The panel fades in over 160 ms and out over 120 ms. During the exit it still receives
    // shownDigits rather than the now-null state.
    AnimatedVisibility(visible = visible, enter = fadeIn(animationSpec = tween(160)), exit = fadeOut(animationSpec = tween(120))) { EpisodeSearchPanel(s, viewModel, shownDigits, fallbackImage, clearDigits, onPlay) }
}

/**
 * Panel that interprets the query, shows the matching episode and offers go, play and close
 * actions, plus a numeric keypad.
 */
@Composable
fun EpisodeSearchPanel(state: EpisodeListState, viewModel: PlayerViewModel, query: String, fallbackImage: String, onClose: () -> Unit, onSelect: (EpisodeSelection) -> Unit) {
    // find may return a JumpTarget that is not an EpisodeSelection. Only an EpisodeSelection
    // enables the go and play buttons and produces a card in JumpPreview.
    val target = state.episodeIndex.find(query.trim()); val selection = target as? EpisodeSelection
    // hasQuery is captured once when the panel first composes and decides only where the initial
    // focus lands.
    val focus = remember { FocusRequester() }; val searchFocus = remember { FocusRequester() }; val hasQuery = remember { query.isNotEmpty() }
    // When opened with digits already typed, focus starts on the go button. When opened empty, it
    // starts on the keypad's 5 key.
    LaunchedEffect(Unit) { if (hasQuery) runCatching { focus.requestFocus() } else runCatching { searchFocus.requestFocus() } }
    // Go only selects the matched index (selectTrack) and leaves the search open.
    val requestPlay = { if (selection != null) viewModel.selectTrack(selection.index) }
    // Play clears the search before handing the selection to onSelect, so the overlay is gone when
    // playback is requested.
    val playSelection = { if (selection != null) { viewModel.clearError(); onSelect(selection) } }
    val shape = RoundedCornerShape(26.dp)
    // The preview handler runs before the focused child button sees the key. Digits are therefore
    // captured wherever focus sits inside the panel.
    Row(Modifier.width(700.dp).shadow(36.dp, shape, ambientColor = AppColors.shadow, spotColor = AppColors.shadow).clip(shape).background(Brush.verticalGradient(listOf(Color(4112063534), Color(4111405344)))).border(1.dp, AppColors.outline, shape).onPreviewKeyEvent { event ->
        if (event.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
        // Only KeyDown events reach here, so a press with its release counts as one digit.
        when (val keyCode = event.nativeKeyEvent.keyCode) {
            in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> { viewModel.appendChar('0' + (keyCode - KeyEvent.KEYCODE_0)); runCatching { focus.requestFocus() }; true }
            // Delete removes one digit and consumes the key, so it does not also act as Back.
            // Other keys return false and keep normal navigation.
            KeyEvent.KEYCODE_DEL -> { viewModel.deleteLastChar(); true }
            else -> false
        }
    }.onFocusChanged { }.focusable().padding(26.dp), horizontalArrangement = Arrangement.spacedBy(28.dp), verticalAlignment = Alignment.Top) { Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) { Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) { Icon(Icons.Rounded.Dialpad, null, Modifier.size(26.dp), tint = AppColors.accent); Text("برو به قسمت…", color = AppColors.textPrimary, style = MaterialTheme.typography.headlineSmall) }
            // The first and last numbers give the range hint. With an empty index both are null
            // and the hint is hidden.
            val numbers = state.episodeIndex.numbers
            EpisodeRangeInfo(query, numbers.firstOrNull(), numbers.lastOrNull())
            JumpPreview(state, target, fallbackImage)
            // The go button carries the focus requester used after each typed digit and is drawn
            // as selected. Close calls onClose directly, without checking for a selection.
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) { EpisodeButton("برو", Icons.Rounded.Search, { requestPlay() }, Modifier.focusRequester(focus), selected = true, disabled = selection == null); EpisodeButton("پخش", Icons.Rounded.PlayArrow, { playSelection() }, disabled = selection == null); EpisodeButton("بستن", null, onClose) } }
        // Keypad shown beside the info column. searchFocus lets the initial focus land on its 5
        // key.
        KeypadContent(viewModel, searchFocus)(currentComposer, 0) }
}

/**
 * Fixed-size 66 by 56 dp keypad key. Focus enlarges it to 110%, and selected adds a small round
 * dot after the text.
 */
@Composable fun ActionButton(text: String?, onClick: () -> Unit, modifier: Modifier = Modifier, icon: ImageVector? = null, selected: Boolean = false) { val shape = RoundedCornerShape(14.dp); Button(onClick = onClick, modifier = modifier.size(66.dp, 56.dp), shape = ButtonDefaults.shape(shape), colors = ButtonDefaults.colors(containerColor = AppColors.surface, contentColor = AppColors.textPrimary, focusedContainerColor = Color(1089838603), focusedContentColor = Color.White), scale = ButtonDefaults.scale(focusedScale = 1.1f), border = ButtonDefaults.border(border = Border(BorderStroke(1.dp, AppColors.outline), shape = shape), focusedBorder = Border(BorderStroke(3.dp, AppColors.accent), shape = shape))) { Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(14.dp)) { if (icon != null) Icon(icon, null, Modifier.size(20.dp)); if (text != null) Text(text, style = MaterialTheme.typography.labelMedium.copy(fontWeight = FontWeight.Black)); if (selected) Box(Modifier.size(8.dp).background(Color(4287336048), RoundedCornerShape(99.dp))) } } }
/**
 * Forces left-to-right layout so the keypad rows read 1 2 3 from left to right even under a
 * right-to-left locale. Only the 1 key takes the focus requester. The bottom row pairs delete with
 * 0.
 */
@Composable fun RtlContainer(viewModel: PlayerViewModel, focus: FocusRequester) = CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) { Column(verticalArrangement = Arrangement.spacedBy(10.dp)) { listOf("123", "456", "789").forEach { keys -> Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) { keys.forEach { digit -> ActionButton(digit.toString(), onClick = { viewModel.appendChar(digit) }, modifier = if (digit == '1') Modifier.focusRequester(focus) else Modifier) } } }; Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) { ActionButton("حذف", onClick = { viewModel.deleteLastChar() }); ActionButton("0", onClick = { viewModel.appendChar('0') }) } } }
/**
 * An empty label shows a muted placeholder. Otherwise the digits are passed through formatDigits
 * at display size. The from-to range appears only when both ends are known.
 */
@Composable fun EpisodeRangeInfo(label: String, first: Double?, last: Double?) { Row(Modifier.fillMaxWidth().height(86.dp).clip(RoundedCornerShape(18.dp)).background(Color(1073741824)).border(1.dp, AppColors.accent.copy(alpha = 0.45f), RoundedCornerShape(18.dp)).padding(horizontal = 22.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) { Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) { if (label.isEmpty()) Text("شماره\u200cی قسمت", color = AppColors.textMuted, style = MaterialTheme.typography.titleLarge) else Text(formatDigits(label), color = AppColors.highlight, style = MaterialTheme.typography.displayLarge); Box(Modifier.padding(start = 6.dp).width(3.dp).height(44.dp).clip(CircleShape).background(AppColors.accent)) }; if (first != null && last != null) Text("از ${formatEpisodeNumber(first)} تا ${formatEpisodeNumber(last)}", color = AppColors.textMuted, style = MaterialTheme.typography.bodyMedium) } }
/**
 * The fixed 108 dp height keeps the panel from resizing when no episode matches. contentKey uses
 * the episode index, so the crossfade runs only when the matched episode changes, not for every
 * new selection object.
 */
@Composable fun JumpPreview(state: EpisodeListState, item: JumpTarget?, fallbackImage: String) { Box(Modifier.fillMaxWidth().height(108.dp)) { AnimatedContent(targetState = item, transitionSpec = { fadeIn() togetherWith fadeOut() }, label = "jump-preview", contentKey = { (it as? EpisodeSelection)?.index }) { target -> if (target is EpisodeSelection) EpisodeCard(state, target, fallbackImage) } } }
