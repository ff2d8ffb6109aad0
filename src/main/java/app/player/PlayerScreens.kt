/*
 * Builds the Compose TV player, its overlays and panels, and the plain functions behind its
 * controls, progress reporting and watch-party rules. PlayerScreen owns one ExoPlayer and the
 * remembered states that describe playback, and hands them to effect helpers that observe the
 * player, load streams, poll progress and hide controls. Taps and key presses go through seekBy,
 * togglePlayback and selectEpisode, which first ask showHostOnlyWarning whether an active party
 * forbids this viewer from controlling playback. Progress reaches the view model through
 * updateCountdown, which groups reports into watch sessions by episode and quality. Smaller
 * composables draw the shared pieces: status pill, progress bar, chips, list rows, subtitle
 * preview and prompt screens.
 */
package app.player

import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Glow
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.theme.AppFonts
import app.theme.ThemeColors
import app.ui.components.DialogComponents
import app.util.AppUtils
import branding.BrandLogo
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import playback.clampSeek
import playback.formatTime
import playback.loadPlayerSettings
import subtitles.SubtitleCue
import top.valromex.donghova.features.chat.data.PartyStatus
import top.valromex.donghova.features.chat.data.WatchPartySession
import top.valromex.donghova.features.player.data.SubtitleSettings
import tracking.WatchReport
import tracking.WatchTracker
import widgets.QrCode

/**
 * Playback rates offered in the speed choices, with 1.0f as the normal rate.
 */
val PlaybackSpeeds: List<Float> = listOf(0.75f, 1.0f, 1.25f, 1.5f, 2.0f)

/**
 * Each pair is a display label and the subtitle font size in sp that goes with it.
 */
val SubtitleSizes: List<Pair<String, Float>> = listOf(
    "کوچک" to 16f,
    "متوسط" to 20f,
    "بزرگ" to 26f
)

/**
 * Shared panel fill, used by both NextEpisodePrompt and EpisodeListSection.
 */
val PanelBackground = Color(0xF2101426)

/**
 * Draws a circular pill centred in the parent Box. Being a BoxScope extension is what lets it call
 * align(Alignment.Center).
 */
@Composable
fun BoxScope.CenterStatusIndicator(icon: ImageVector, label: String? = null) {
    // Horizontal padding is 24.dp when a label is shown and 18.dp when only the icon is, so the
    // pill widens to fit the text.
    Row(
        modifier = Modifier
            .align(Alignment.Center)
            .clip(CircleShape)
            .background(Color(0x99101426))
            .border(1.dp, Color(0x33FFFFFF), CircleShape)
            .padding(horizontal = if (label != null) 24.dp else 18.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon shrinks from 46.dp to 30.dp when a label sits beside it, so the two read as one
        // line.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(if (label != null) 30.dp else 46.dp),
            tint = Color.White
        )
        if (label != null) {
            Text(text = label, color = Color.White, style = MaterialTheme.typography.titleLarge)
        }
    }
}

/**
 * Shows the top bar and the bottom controls together under a single visible flag. Both parts fade
 * and slide, but each one moves from its own edge.
 */
@Composable
fun AnimatedPlayerOverlay(
    visible: Boolean,
    state: PlayerUiState,
    position: Long,
    duration: Long,
    buffered: Long,
    isPlaying: Boolean,
    speed: Float,
    focusRequester: FocusRequester,
    isGrouped: Boolean,
    hasNextEpisode: Boolean,
    onSeek: (Boolean) -> Unit,
    onPlayPause: () -> Unit,
    onOptionSelected: (PlayerPanel) -> Unit,
    onNextEpisode: () -> Unit,
    compact: Boolean
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The top bar enters from above because the offset is negative half its height. Enter
        // takes 260/320 ms and exit takes 520 ms, so hiding is slower than showing.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(animationSpec = tween(260)) +
                slideInVertically(
                    animationSpec = tween(320),
                    initialOffsetY = { -it / 2 }
                ),
            exit = fadeOut(animationSpec = tween(520)) +
                slideOutVertically(
                    animationSpec = tween(520),
                    targetOffsetY = { -it / 2 }
                )
        ) {
            PlayerTopBar(state)
        }
        // Mirrors the top block with positive offsets, so the controls slide in from and out to
        // the bottom edge.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(animationSpec = tween(260)) +
                slideInVertically(
                    animationSpec = tween(320),
                    initialOffsetY = { it / 2 }
                ),
            exit = fadeOut(animationSpec = tween(520)) +
                slideOutVertically(
                    animationSpec = tween(520),
                    targetOffsetY = { it / 2 }
                )
        ) {
            // Arguments are passed positionally, so their order must match PlayerControls'
            // parameter list exactly.
            PlayerControls(
                position, duration, buffered, focusRequester, compact, onSeek, onPlayPause,
                isPlaying, onOptionSelected, state, speed, hasNextEpisode, isGrouped, onNextEpisode
            )
        }
    }
}

/**
 * Full-screen error view with a retry button and a back button. Retry gets focus first so a remote
 * can act on it at once.
 */
@Composable
fun RetryErrorScreen(
    message: String,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    retryLabel: String = "تلاش دوباره"
) {
    val focusRequester = remember { FocusRequester() }
    // Runs once on first composition. The requester must already be attached to the retry button
    // by then, which it is because the button is composed in the same pass.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xF50D0F1A)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BrandLogo(84, Modifier, true)
            Text(
                text = message,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top
            ) {
                DialogComponents.showButton(retryLabel, onRetry, Modifier.focusRequester(focusRequester), true)
                DialogComponents.showButton("بازگشت", onBack)
            }
        }
    }
}

/**
 * Full-screen notice for an episode that needs a subscription, with a QR code beside the text. The
 * back button takes initial focus.
 */
@Composable
fun SubscriptionPromptScreen(
    title: String?,
    episode: Int?,
    onBack: () -> Unit,
    message: String = "این قسمت ویژه\u200cی اشتراک است"
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xF50D0F1A)),
        contentAlignment = Alignment.Center
    ) {
        val shape = RoundedCornerShape(28.dp)
        Row(
            modifier = Modifier
                .clip(shape)
                .background(Color(0x14FFFFFF))
                .border(1.dp, Color(0x26FFFFFF), shape)
                .padding(36.dp),
            horizontalArrangement = Arrangement.spacedBy(40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BrandLogo(84, Modifier, true)
                Text(text = message, color = Color.White, style = MaterialTheme.typography.headlineMedium)
                // The subtitle line joins a non-blank title and the episode number (shown in
                // Persian digits) with a dash. With neither present the string is empty and the
                // Text below is skipped.
                val subtitle = listOfNotNull(
                    if (title != null && !title.isBlank()) title else null,
                    episode?.let { "قسمت " + AppUtils.toPersian(it.toString()) }
                ).joinToString(" — ")
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        color = ThemeColors.textSecondary,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
                Text(
                    text = "برای خرید اشتراک، QR را با موبایل اسکن کنید\nیا به streaming.example/plans بروید",
                    color = ThemeColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium
                )
                DialogComponents.showButton("بازگشت", onBack, Modifier.focusRequester(focusRequester), true)
            }
            QrCode("https://streaming.example/plans", 190, null)
        }
    }
}

/**
 * Bottom-end card that counts down to the next episode. It offers to play now or to close.
 */
@Composable
fun BoxScope.NextEpisodePrompt(
    title: String,
    onPlayNow: () -> Unit,
    onDismiss: () -> Unit
) {
    // The countdown starts at 5 and is handed to runCountdown together with onPlayNow. The card
    // re-reads intValue, so the seconds shown recompose as the value changes.
    val countdown = remember { mutableIntStateOf(5) }
    LaunchedEffect(Unit) { runCountdown(countdown, onPlayNow) }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    val shape = RoundedCornerShape(24.dp)
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(48.dp)
            .clip(shape)
            .background(PanelBackground)
            .border(1.dp, Color(0x26FFFFFF), shape)
            .padding(26.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            BrandLogo(44)
            Column {
                Text(
                    text = "قسمت بعد",
                    color = ThemeColors.accentText,
                    style = MaterialTheme.typography.labelMedium
                )
                // Reading countdown.intValue here subscribes this Text to the countdown state, so
                // only this line needs to change on each tick.
                val primaryText = title + "  در " + AppUtils.toPersian(countdown.intValue.toString()) + " ثانیه"
                Text(text = primaryText, color = Color.White, style = MaterialTheme.typography.titleLarge)
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            DialogComponents.showButton(
                "پخش همین حالا", onPlayNow, Modifier.focusRequester(focusRequester),
                true, false, Icons.Filled.PlayArrow
            )
            DialogComponents.showButton("بستن", onDismiss)
        }
    }
}

/**
 * One clickable row in a list panel. Selected rows get an accent tint; focused rows get a thicker
 * accent border and scale to 1.03.
 */
@Composable
fun TrackOptionItem(
    row: PanelRow,
    modifier: Modifier
) {
    val shape = RoundedCornerShape(16.dp)
    val selected = row.selected
    val accent = ThemeColors.accent
    // The caller's modifier comes first, so a focusRequester passed in from EpisodeListSection
    // attaches to this Surface.
    Surface(
        onClick = row.onClick,
        modifier = modifier.fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) accent.copy(alpha = 0.16f) else Color(0x14FFFFFF),
            contentColor = if (selected) ThemeColors.highlight else Color.White,
            focusedContainerColor = if (selected) accent.copy(alpha = 0.28f) else Color(0x2EFFFFFF),
            focusedContentColor = Color.White
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.03f),
        border = ClickableSurfaceDefaults.border(
            border = Border(
                BorderStroke(1.dp, if (selected) Color(0x40F59E0B) else Color(0x14FFFFFF)),
                shape = shape
            ),
            focusedBorder = Border(BorderStroke(3.dp, accent), shape = shape)
        )
    ) {
        PanelRowContent(row)
    }
}

/**
 * Round icon chip with a label. Focus is tracked locally and passed to ToggleChipContent, because
 * the Surface colors alone cannot show focus inside the content.
 */
@Composable
fun ToggleChip(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    selected: Boolean = false
) {
    var focused by remember { mutableStateOf(false) }
    val shape = CircleShape
    // Selected chips are drawn larger, 62.dp against 54.dp, and with inverted colors.
    val size = if (selected) 62.dp else 54.dp
    Surface(
        onClick = onClick,
        modifier = Modifier.onFocusChanged { focused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) Color.White else Color(0x59101426),
            contentColor = if (selected) Color(0xFF1A1206) else Color.White,
            focusedContainerColor = if (selected) Color.White else Color(0xCC1E2236),
            focusedContentColor = if (selected) Color(0xFF1A1206) else Color.White
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.08f),
        border = ClickableSurfaceDefaults.border(
            border = Border(BorderStroke(1.dp, if (selected) Color.White else Color(0x33FFFFFF)), shape = shape),
            focusedBorder = Border(BorderStroke(3.dp, if (selected) Color.White else ThemeColors.accent), shape = shape)
        ),
        glow = ClickableSurfaceDefaults.glow(focusedGlow = Glow(ThemeColors.glow, 18.dp))
    ) {
        ToggleChipContent(selected, size, label, icon, focused)
    }
}

/**
 * Seek bar between the elapsed and total time labels. The track box takes focus and turns key
 * presses into seek or play/pause calls through handleSeekKey.
 */
@Composable
fun PlaybackProgressBar(
    position: Long,
    duration: Long,
    buffered: Long,
    focusRequester: FocusRequester,
    compact: Boolean,
    onSeek: (Boolean) -> Unit,
    onPlayPause: () -> Unit
) {
    var focused by remember { mutableStateOf(false) }
    // Fractions are clamped to 0..1, and a zero duration gives 0 instead of dividing by zero. For
    // example, position 30000 with duration 120000 gives 0.25.
    val progress = if (duration > 0L) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
    val bufferedProgress = if (duration > 0L) (buffered.toFloat() / duration).coerceIn(0f, 1f) else 0f
    // The track animates from 6.dp to 10.dp while focused, which shows the bar is the active seek
    // target.
    val trackHeight = animateDpAsState(if (focused) 10.dp else 6.dp, label = "track")

    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = formatTime(position),
            modifier = Modifier.width(78.dp),
            color = Color.White,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelLarge
        )
        // onFocusChanged and onKeyEvent sit before focusable(), so they observe the focus and keys
        // of the node that focusable creates.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(34.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focused = it.isFocused }
                .onKeyEvent { handleSeekKey(it, onSeek, onPlayPause) }
                .focusable(),
            contentAlignment = Alignment.CenterStart
        ) {
            SeekTrack(progress, compact, position, trackHeight.value, bufferedProgress, focused)
        }
        Text(
            text = formatTime(duration),
            modifier = Modifier.width(78.dp),
            color = ThemeColors.textSecondary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}

/**
 * Side panel listing rows such as episodes or tracks. It opens scrolled near the selected row and
 * puts focus on it.
 */
@Composable
fun BoxScope.EpisodeListSection(
    title: String,
    icon: ImageVector,
    rows: List<PanelRow>
) {
    // Header rows are skipped when looking for the selection. With no selected row, indexOfFirst
    // returns -1 and coerceAtLeast turns that into 0, so the first row gets focus.
    val selectedIndex = rows.indexOfFirst { row -> row.selected && !row.header }.coerceAtLeast(0)
    // The list starts three rows above the selection so the selection has context above it. For
    // example, selection 10 opens with row 7 at the top and selection 2 opens at row 0. This also
    // keeps the focused row composed when focus is requested.
    val listState = rememberLazyListState((selectedIndex - 3).coerceAtLeast(0))
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    val shape = RoundedCornerShape(topStart = 28.dp, bottomStart = 28.dp)
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxHeight()
            .width(400.dp)
            .clip(shape)
            .background(PanelBackground)
            .border(1.dp, Color(0x1FFFFFFF), shape)
            .padding(horizontal = 24.dp, vertical = 28.dp)
    ) {
        Column {
            Row(
                modifier = Modifier.padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(Brush.linearGradient(listOf(ThemeColors.accent, ThemeColors.accentSecondary))),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = Color(0xFF1A1206)
                    )
                }
                Text(text = title, color = Color.White, style = MaterialTheme.typography.headlineSmall)
            }
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Only the selected row receives the panel's focusRequester, so the LaunchedEffect
                // above lands focus on it.
                itemsIndexed(rows) { index, row ->
                    TrackOptionItem(
                        row,
                        if (index == selectedIndex) Modifier.focusRequester(focusRequester) else Modifier
                    )
                }
            }
        }
    }
}

/**
 * Renders sample text with the user's subtitle settings so size, weight, color, shadow and
 * background can be previewed.
 */
@Composable
fun SubtitlePreview(
    text: String,
    settings: SubtitleSettings,
    modifier: Modifier
) {
    val bgEnabled = settings.bgEnabled
    val bg = settings.bg
    // An opaque enough background replaces the text shadow
    val opaqueBackground = if (bgEnabled) {
        val trimmed = bg.trim()
        // Only values starting with "#" or "rgb" are parsed. Any other string counts as black at
        // 0.65 alpha, which clears the 0.5 threshold and so disables the shadow.
        val bgColor = if (trimmed.startsWith("#") || trimmed.lowercase(Locale.ROOT).startsWith("rgb")) {
            SubtitleSettings.parseColor(trimmed)
        } else {
            Color(0f, 0f, 0f, 0.65f)
        }
        bgColor.alpha >= 0.5f
    } else {
        false
    }
    val drawShadow = !opaqueBackground && settings.shadow

    // The font is 1.3 times the stored size. For example, 20f becomes 26.sp.
    val style = TextStyle(
        color = settings.textColor,
        fontSize = (settings.fontSize * 1.3f).sp,
        fontWeight = if (settings.bold) FontWeight.Bold else FontWeight.Normal,
        fontFamily = AppFonts.Body,
        shadow = if (drawShadow) Shadow(color = Color.Black, blurRadius = 10f) else null,
        textAlign = TextAlign.Center
    )
    // Width is capped at 760.dp so long lines wrap instead of spanning the screen.
    val base = modifier.widthIn(max = 760.dp)
    // The background is drawn from settings.bgColor and applied only when bgEnabled is true.
    // Without it the text sits directly on the video.
    val boxModifier = if (settings.bgEnabled) {
        base.clip(RoundedCornerShape(8.dp))
            .background(settings.bgColor)
            .padding(horizontal = 14.dp, vertical = 6.dp)
    } else {
        base
    }
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        Text(text = text, textAlign = TextAlign.Center, style = style)
    }
}

/**
 * Small single-line pill for hints over the player. Longer text is cut to one line.
 */
@Composable
fun PlayerHint(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .background(Color(0x99101426))
            .border(1.dp, Color(0x33F59E0B), CircleShape)
            .padding(horizontal = 14.dp, vertical = 5.dp),
        color = ThemeColors.highlight,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium
    )
}

/**
 * Root player screen. It creates the player, wires every effect helper to shared remembered state,
 * and renders PlayerContent with a right-to-left layout.
 */
@Composable
fun PlayerScreen(
    onBack: () -> Unit,
    viewModel: PlayerViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val tracker = remember { WatchTracker() }

    val current = uiState.value
    val siblings = current.siblings
    // nextSibling is null when the current episode isn't in the sibling list or is the last one.
    // That turns off the next-episode prompt and the auto-advance target.
    val currentIndex = siblings.indexOfFirst { it.id == current.episodeId }
    val nextSibling = if (currentIndex >= 0) siblings.getOrNull(currentIndex + 1) else null

    val partyViewModel: WatchPartyViewModel = hiltViewModel()
    val session = partyViewModel.session.collectAsStateWithLifecycle()
    val roomState = partyViewModel.roomState.collectAsStateWithLifecycle()
    val roomEvents = partyViewModel.roomEvents.collectAsStateWithLifecycle()

    val partyError = remember { mutableStateOf<String?>(null) }
    val partyPanelVisible = remember { mutableStateOf(false) }
    val playbackError = remember { mutableStateOf<String?>(null) }
    val partyToast = remember { mutableStateOf<String?>(null) }
    // Remembered across stream changes, so URLs already attempted stay recorded while loadStream
    // and observePlaybackErrors try fallbacks.
    val triedUrls = remember { LinkedHashSet<String>() }
    val loadGeneration = remember { mutableIntStateOf(0) }
    val ended = remember { mutableStateOf(false) }
    // Listeners registered once, such as the error observer and reportProgress, read latestState
    // instead of a captured snapshot. That way they see the newest UI state without being
    // re-registered.
    val latestState = rememberUpdatedState(uiState.value)

    // The player is built once per composition and released when PlayerScreen leaves. Every effect
    // below keyed on player therefore runs once.
    val player = remember { createPlayer(context) }
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }

    val fallbackUrl = remember { mutableStateOf<String?>(null) }
    // Restarts whenever the stream URL changes. A running load is cancelled by the LaunchedEffect
    // before the new one starts.
    LaunchedEffect(uiState.value.streamUrl) {
        loadStream(
            triedUrls, player, context, viewModel, uiState, playbackError, ended,
            fallbackUrl, loadGeneration, session
        )
    }
    DisposableEffect(player) {
        observePlaybackErrors(player, triedUrls, viewModel, latestState, loadGeneration, partyToast, playbackError)
    }

    val isPlaying = remember { mutableStateOf(false) }
    val isBuffering = remember { mutableStateOf(true) }
    val positionMs = remember { mutableLongStateOf(0L) }
    val durationMs = remember { mutableLongStateOf(0L) }
    val bufferedMs = remember { mutableLongStateOf(0L) }
    DisposableEffect(player) {
        observePlaybackState(loadGeneration, durationMs, isPlaying, isBuffering, ended, player)
    }

    // Keyed on the session too, so joining or leaving a party tears down the old sync wiring and
    // builds a new one.
    DisposableEffect(player, session.value) {
        syncPartyPlayback(player, session)
    }
    LaunchedEffect(session.value, uiState.value.episodeId) {
        announceEpisodeToParty(uiState, session)
    }
    LaunchedEffect(session.value) {
        followPartyEpisode(session, viewModel)
    }
    LaunchedEffect(session.value) {
        collectPartyNotices(session, partyToast)
    }
    // Keying on the newest member's name re-runs the join handler when someone new becomes last in
    // the member list.
    val latestMember = roomState.value?.members?.lastOrNull()?.name
    LaunchedEffect(latestMember) {
        onPartyMemberJoined(roomState, partyPanelVisible, partyError)
    }

    val embeddedTracks = remember { mutableStateOf<List<Tracks.Group>>(emptyList()) }
    val subtitleChoice = remember { mutableStateOf<String?>(null) }
    DisposableEffect(player) {
        observeTracks(player, embeddedTracks)
    }
    // Prefer an embedded Persian track, else the first embedded one
    val defaultEmbeddedIndex = remember(embeddedTracks.value) {
        // Only the first format of each group is checked for its language.
        val persianIndex = embeddedTracks.value.indexOfFirst {
            isPersianLanguage(it.mediaTrackGroup.getFormat(0).language)
        }
        if (persianIndex >= 0) {
            persianIndex
        } else if (embeddedTracks.value.isNotEmpty()) {
            0
        } else {
            -1
        }
    }
    // A user choice always wins. Otherwise the source is "embedded:N" for the default track, or
    // "api" when there are no embedded tracks. For example, with Persian at group 2 the source is
    // "embedded:2".
    val subtitleSource = subtitleChoice.value
        ?: if (defaultEmbeddedIndex >= 0) "embedded:$defaultEmbeddedIndex" else "api"
    LaunchedEffect(subtitleSource, embeddedTracks.value) {
        applySubtitleSource(subtitleSource, player, embeddedTracks)
    }

    val controlsVisible = remember { mutableStateOf(true) }
    val panel = remember { mutableStateOf<PlayerPanel?>(null) }
    val interactions = remember { mutableIntStateOf(0) }
    val pendingSeek = remember { mutableStateOf<Long?>(null) }
    // The starting speed comes from saved player settings and falls back to 1.0f when none is
    // stored.
    val speed = remember { mutableStateOf(loadPlayerSettings(context).speed ?: 1.0f) }
    val seekStepper = remember { SeekStepper() }
    val playFocus = remember { FocusRequester() }
    val panelFocus = remember { FocusRequester() }

    // Every new pending seek target re-runs this effect. Rapid presses therefore accumulate in
    // pendingSeek, and each change restarts the commit.
    LaunchedEffect(pendingSeek.value) {
        commitPendingSeek(player, pendingSeek)
    }
    LaunchedEffect(Unit) {
        pollPlaybackProgress(player, tracker, positionMs, bufferedMs)
    }
    // Any change to these keys restarts the hide timer. registerInteraction bumps interactions
    // precisely so that a key press postpones hiding.
    LaunchedEffect(
        controlsVisible.value,
        isPlaying.value,
        panel.value,
        interactions.intValue,
        ended.value
    ) {
        autoHideControls(controlsVisible, isPlaying, panel, ended)
    }
    LaunchedEffect(controlsVisible.value, panel.value) {
        restoreFocus(panel, panelFocus, playFocus, controlsVisible)
    }
    LaunchedEffect(partyToast.value) {
        dismissPartyToast(partyToast)
    }
    LaunchedEffect(isBuffering.value, uiState.value.streamUrl) {
        watchBufferingTimeout(isBuffering, uiState, playbackError, partyToast)
    }

    val quality = uiState.value.qualityLabel()
    // Reads episode and quality from latestState at call time, so the reporter stays current after
    // recompositions without being recreated.
    val reportProgress = rememberUpdatedState<(Boolean) -> Unit> { finished ->
        updateCountdown(
            viewModel, tracker, durationMs, positionMs,
            latestState.value.episodeId, latestState.value.qualityLabel(), finished
        )
    }
    LaunchedEffect(isPlaying.value, uiState.value.episodeId) {
        reportWhilePlaying(isPlaying, reportProgress)
    }
    LaunchedEffect(isPlaying.value, uiState.value.episodeId) {
        syncPlayingState(isPlaying, viewModel)
    }
    LaunchedEffect(uiState.value.autoPlay) {
        applyAutoPlay(player, uiState)
    }
    // The episode id and quality are captured when the effect starts. When either changes or the
    // screen leaves, onDispose then reports the final position for the episode that was playing,
    // not the new one.
    DisposableEffect(uiState.value.episodeId, quality) {
        val reportedEpisodeId = uiState.value.episodeId
        onDispose {
            updateCountdown(viewModel, tracker, durationMs, positionMs, reportedEpisodeId, quality, false)
        }
    }
    DisposableEffect(lifecycle) {
        observeLifecycle(lifecycle, player, reportProgress)
    }

    // The prompt needs playback to have ended and a next episode to exist. In a party only the
    // host sees it, so guests don't advance the room.
    val showNextPrompt = ended.value && nextSibling != null &&
        (session.value == null || roomState.value?.isHost() == true)
    // Subtitles sit higher and use a larger fraction while the controls are showing, so they stay
    // clear of the control bar. They drop back when the controls hide or the next prompt appears.
    val subLift = animateDpAsState(
        if (controlsVisible.value && !showNextPrompt) 168.dp else 44.dp,
        tween(400),
        label = "subLift"
    )
    val subFraction = animateFloatAsState(
        if (controlsVisible.value && !showNextPrompt) 0.3f else 0.08f,
        tween(400),
        label = "subFraction"
    )
    LaunchedEffect(ended.value) {
        handlePlaybackEnded(nextSibling, onBack, ended, reportProgress, session)
    }
    BackHandler {
        handleBack(showNextPrompt, onBack, panel, controlsVisible, interactions, isPlaying)
    }
    // The whole player is laid out right-to-left, so Start-aligned panels open on the right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PlayerContent(
            playFocus, session, player, seekStepper, viewModel, nextSibling, ended, controlsVisible,
            interactions, pendingSeek, durationMs, panel, subFraction, uiState, subtitleSource,
            showNextPrompt, panelFocus, partyViewModel, onBack, triedUrls, positionMs, subLift,
            isBuffering, isPlaying, playbackError, partyToast, bufferedMs, speed, subtitleChoice,
            embeddedTracks, context, roomState, roomEvents, partyPanelVisible, partyError
        )
    }
}

/**
 * Returns true when an open party session, with no error, belongs to a guest who may not control
 * playback. Without a session it returns false. The spoken notice is limited to one every 2500 ms
 * through lastWarningAt, but the blocking result is returned on every call.
 */
fun showHostOnlyWarning(session: State<WatchPartySession?>): Boolean {
    val value = session.value ?: return false
    val state = value.state.value
    if (state.status != PartyStatus.Closed && state.error == null && !state.isHost()) {
        val now = SystemClock.elapsedRealtime()
        if (now - value.lastWarningAt > 2500L) {
            value.lastWarningAt = now
            value.notices.tryEmit("فقط میزبان می\u200cتواند پخش را کنترل کند")
        }
        return true
    }
    return false
}

/**
 * The counter is a key of the auto-hide LaunchedEffect in PlayerScreen, so each increment restarts
 * the hide countdown.
 */
fun registerInteraction(interactions: MutableIntState) {
    interactions.intValue = interactions.intValue + 1
}

/**
 * Sends a progress report for an episode, rounded down to whole seconds. Nothing is sent when
 * there is no episode id or the duration is under one second.
 */
fun updateCountdown(
    viewModel: PlayerViewModel,
    tracker: WatchTracker,
    durationMs: MutableLongState,
    positionMs: MutableLongState,
    episodeId: String?,
    quality: String?,
    finished: Boolean
) {
    if (episodeId == null) return
    val durationSec = (durationMs.longValue / 1000L).toInt()
    if (durationSec <= 0) return
    // A finished report sends the full duration as the position. For example, 119800 ms becomes
    // 119 seconds.
    val positionSec = ((if (finished) durationMs.longValue else positionMs.longValue) / 1000L).toInt()
    // Blank quality becomes null. The lowercase copy is only used as the session key, so "HD" and
    // "hd" share a session while the report keeps the original casing.
    val normalizedQuality = quality?.trim()?.takeIf { it.isNotEmpty() }
    val qualityKey = normalizedQuality?.lowercase(Locale.ROOT)
    // A new episode or quality starts a new watch session
    val key = episodeId to qualityKey
    if (key != tracker.key) {
        tracker.key = key
        tracker.sessionId = tracker.newSessionId()
    }
    val sessionId = tracker.sessionId
    val watchTime = tracker.watchTime
    val pendingMs = watchTime.pendingMs
    // At most 20 seconds of pending watch time go into one report, and the rest is carried over.
    // For example, 23500 ms pending sends 20 and leaves 3500.
    var watchedSeconds = (pendingMs / 1000).toInt()
    if (watchedSeconds > 20) {
        watchedSeconds = 20
    }
    watchTime.pendingMs = pendingMs - watchedSeconds * 1000.0
    val report = WatchReport(sessionId, watchedSeconds, normalizedQuality)
    if (finished) {
        tracker.completed = true
    }
    // Launched in the view model's scope, so a report fired from the dispose handler in
    // PlayerScreen isn't tied to the composition that is leaving.
    viewModel.viewModelScope.launch {
        viewModel.reportProgress(episodeId, positionSec, durationSec, finished, report)
    }
}

/**
 * Switches episodes. In a party, the host also records the requested id and broadcasts a
 * set_episode message before loading locally, while a guest is stopped by the host-only check.
 * Without a party it just loads.
 */
fun selectEpisode(viewModel: PlayerViewModel, session: State<WatchPartySession?>, episodeId: String?) {
    if (episodeId == null) return
    val value = session.value
    if (value != null) {
        if (showHostOnlyWarning(session)) {
            return
        }
        value.requestedEpisodeId = episodeId
        val message = buildJsonObject {
            put("type", "set_episode")
            put("episode_id", episodeId)
        }
        value.connection.send(message)
    }
    viewModel.loadVideo(episodeId)
}

fun seekBy(
    stepper: SeekStepper,
    player: ExoPlayer,
    session: State<WatchPartySession?>,
    pendingSeek: MutableState<Long?>,
    durationMs: MutableLongState,
    controlsVisible: MutableState<Boolean>,
    interactions: MutableIntState,
    forward: Boolean
) {
    // The step is taken from the stepper before the host check. Each call therefore advances the
    // stepper even when the seek is then refused.
    val step = stepper.nextStep()
    val delta = if (!forward) -step else step
    if (showHostOnlyWarning(session)) return
    val pending = pendingSeek.value
    // Starts from the pending target if one exists, otherwise from the player position. This lets
    // repeated presses stack before commitPendingSeek applies them.
    pendingSeek.value = clampSeek(pending ?: player.currentPosition, delta, durationMs.longValue)
    controlsVisible.value = true
    registerInteraction(interactions)
}

/**
 * Toggles play/pause, or restarts from the beginning when playback has ended. Guests in a party
 * are blocked first.
 */
fun togglePlayback(
    player: ExoPlayer,
    session: State<WatchPartySession?>,
    ended: MutableState<Boolean>,
    controlsVisible: MutableState<Boolean>,
    interactions: MutableIntState
) {
    if (showHostOnlyWarning(session)) return
    // The restart path returns early, so it neither shows the controls nor counts as an
    // interaction.
    if (ended.value) {
        player.seekTo(0L)
        player.playWhenReady = true
        ended.value = false
        return
    }
    player.playWhenReady = !player.playWhenReady
    controlsVisible.value = true
    registerInteraction(interactions)
}

/**
 * Maps a language code to a display name by lowercase prefix, with Persian checked first. Unknown
 * codes fall back to the track label, then to the raw code, then to a generic unknown label. For
 * example, "jpn" and "ja-JP" both give the Japanese name.
 */
fun getLanguageDisplayName(code: String?, label: String?): String {
    val normalized = code?.lowercase().orEmpty()
    return when {
        isPersianLanguage(code) -> "فارسی"
        normalized.startsWith("en") -> "انگلیسی"
        normalized.startsWith("zh") || normalized.startsWith("chi") -> "چینی"
        normalized.startsWith("ja") || normalized.startsWith("jpn") -> "ژاپنی"
        normalized.startsWith("ko") || normalized.startsWith("kor") -> "کره\u200cای"
        normalized.startsWith("ar") -> "عربی"
        !label.isNullOrBlank() -> label
        normalized.isNotBlank() -> normalized
        else -> "نامشخص"
    }
}

/**
 * Returns the text of a cue covering the position, or null. Cues must be sorted by start time for
 * the binary search to be valid.
 */
fun findActiveCueText(cues: List<SubtitleCue>, positionMs: Long): String? {
    if (cues.isEmpty()) return null
    val posSec = positionMs / 1000.0
    // Binary search: rightmost cue with start <= posSec
    var lo = 0; var hi = cues.size - 1; var idx = -1
    // Finds the last cue whose start is at or before the position. If every cue starts later, idx
    // stays -1 and the loop below does nothing.
    while (lo <= hi) { val mid = (lo + hi) ushr 1
        if (cues[mid].start <= posSec) { idx = mid; lo = mid + 1 } else hi = mid - 1 }
    // Scan backward from idx (≤6 iterations) for active cue
    for (i in idx downTo maxOf(0, idx - 5)) {
        if (posSec <= cues[i].end) return cues[i].text
    }
    return null
}

/**
 * Builds an episode heading from the episode number and raw title. Titles that only restate the
 * number, such as "Episode 3" or "ep.3", are dropped in favour of the number alone.
 */
fun formatEpisodeTitle(episode: Int?, rawTitle: String?): String {
    val base = episode?.let { "قسمت ${AppUtils.toPersian(it.toString())}" }.orEmpty()
    val title = rawTitle?.trim().orEmpty()
    if (title.isEmpty()) return base
    val genericTitle = Pattern.compile(
        "^(قسمت|episode|ep)\\.?\\s*\\d+$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
    ).matcher(title).matches()
    // With a real title and a number the result is "base — title". Without a number the title is
    // used alone, and with neither the result is empty.
    return when {
        genericTitle -> base
        base.isEmpty() -> title
        else -> "$base — $title"
    }
}

/**
 * Picks a message by substring of the error code name. Network, unspecified IO and timeout codes
 * are checked before HTTP-status and not-found codes, and null or anything else gets the generic
 * message.
 */
fun getPlaybackErrorMessage(code: String?): String {
    return when {
        code?.contains("NETWORK") == true ||
            code == "ERROR_CODE_IO_UNSPECIFIED" ||
            code?.contains("TIMEOUT") == true -> "ارتباط با سرور قطع شد؛ اینترنت را بررسی کنید و دوباره تلاش کنید"
        code?.contains("BAD_HTTP_STATUS") == true ||
            code?.contains("FILE_NOT_FOUND") == true -> "فایل این کیفیت روی سرور در دسترس نیست؛ کیفیت دیگری را امتحان کنید"
        else -> "این ویدیو روی این دستگاه پخش نشد"
    }
}

/**
 * Matches the prefixes "fa", "per" and "pes" case-insensitively, so both two-letter and
 * three-letter forms count. Null and empty codes return false.
 */
fun isPersianLanguage(code: String?): Boolean {
    val normalized = code?.lowercase().orEmpty()
    return normalized.startsWith("fa") ||
        normalized.startsWith("per") ||
        normalized.startsWith("pes")
}
