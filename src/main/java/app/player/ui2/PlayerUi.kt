/*
 * Builds the TV playback screen in Compose around one ExoPlayer and an optional watch-party chat
 * session, together with the plain helpers that its controls call. PlayerScreen collects the
 * view-model state and creates the player once. It attaches player listeners through paired
 * DisposableEffects and runs side tasks in LaunchedEffects keyed on the state they depend on, then
 * hands everything to PlayerScreenContent in a right-to-left layout. The helpers share mutable
 * state holders passed by reference, such as pendingSeek, interactionTick, panelStack and the
 * WatchSessionTracker. Every helper that changes playback or the episode first asks
 * isBlockedByHost, so a guest in an open party cannot control playback. Progress is reported
 * through saveProgress, which splits watched time into per-session events of at most 20 seconds.
 */
package app.player.ui2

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
import androidx.compose.foundation.focusGroup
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
import androidx.compose.material.icons.rounded.Bedtime
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Glow
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import analytics.WatchEvent
import analytics.WatchSessionTracker
import app.config.DigitConstants
import app.player.PlayerSyncEffect
import app.player.PlayerListenerEffect
import app.player.collectPlayerActions as collectChatNotices
import app.player.collectPlayerEvents as followHostEpisode
import app.player.ui2.SeekStepper as SeekStep
import common.BrandMark
import common.loadPlayerPrefs
import app.ui.icon.findSubtitleEntry as matchApiSubtitle
import app.ui.icon.embeddedTrackKey as matchEmbeddedTrack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import theme.Accent
import theme.AccentDark
import theme.AccentLight
import theme.AppFontFamily
import theme.GlowColor
import theme.TextMuted
import theme.TextSecondary
import top.valromex.donghova.features.chat.data.PartyMessage2 as ChatMessage
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession
import top.valromex.donghova.features.chat.data.ChatStatusKind as RoomStatus
import top.valromex.donghova.features.player.data.EmbeddedTrack
import top.valromex.donghova.features.player.data.PlayerOptions
import top.valromex.donghova.features.player.data.SubtitleColors
import top.valromex.donghova.features.player.data.SubtitleCue
import top.valromex.donghova.features.player.data.SubtitleSettings
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer
import util.clampSeek
import util.formatTime
import widgets.ActionButton
import widgets.QrCode
import java.util.Locale

/**
 * Seven speeds in ascending order, with normal speed 1f at index 2 and double speed as the last
 * entry.
 */
val playbackSpeeds: List<Float> = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f)

/**
 * Shared backdrop colour for the next-episode card and the side panels.
 */
val overlayColor = Color(0xF2101426) // 95% opaque

/** Sends the episode change to the watch party (if any) and loads it, unless a guest tries to control playback. */
fun selectEpisode(viewModel: PlayerViewModel, chatSession: State<ChatSession?>, episodeId: String?) {
    // A null id means nothing was chosen, so no socket message is sent and nothing is loaded.
    if (episodeId == null) return
    // The guest check comes before any change to the session, so a blocked guest leaves
    // pendingEpisodeId and the socket untouched and loads nothing.
    if (isBlockedByHost(chatSession)) return
    val session = chatSession.value
    if (session != null) {
        // The id is stored on the shared session before the set_episode message goes out. With no
        // session, only the local load below happens.
        session.pendingEpisodeId = episodeId
        val message = buildJsonObject {
            put("type", "set_episode")
            put("episode_id", episodeId)
        }
        session.sender.send(message)
    }
    // The episode loads locally in both cases, so in a party the host both announces the episode
    // and switches to it.
    viewModel.load(episodeId)
}

/** True when an open watch party forbids this (non-host) user to control playback; shows a throttled notice. */
fun isBlockedByHost(chatSession: State<ChatSession?>): Boolean {
    // With no session the user is playing alone and is never blocked.
    val session = chatSession.value ?: return false
    val party = session.state.value
    // All three conditions must hold to block: the room is not closed, it has no error, and this
    // user is not the host. A host, a closed room or a room with an error lets the caller proceed.
    if (party.status != RoomStatus.Closed && party.lastError == null && !party.isHostInRoom) {
        val now = SystemClock.elapsedRealtime()
        // The notice is throttled but blocking is not. With the last notice at 10000 ms, a press
        // at 11000 ms is blocked silently, while a press at 12600 ms shows the notice again and
        // moves the timestamp.
        if (now - session.lastHostNoticeAt > 2500L) {
            session.lastHostNoticeAt = now
            session.notices.show("\u0641\u0642\u0637 \u0645\u06cc\u0632\u0628\u0627\u0646 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u067e\u062e\u0634 \u0631\u0627 \u06a9\u0646\u062a\u0631\u0644 \u06a9\u0646\u062f")
        }
        return true
    }
    return false
}

/**
 * A new list is assigned instead of changing the old one in place, so Compose sees a changed
 * value. The top panel is the last element, which PlayerScreen reads with lastOrNull, and the same
 * panel may be pushed twice.
 */
fun pushPanel(panelStack: MutableState<List<PlayerPanel>>, panel: PlayerPanel) {
    panelStack.value = panelStack.value + panel
}

/**
 * Closes every open panel at once, not only the top one.
 */
fun clearPanels(panelStack: MutableState<List<PlayerPanel>>) {
    panelStack.value = emptyList()
}

/**
 * The counter only signals change. PlayerScreen keys the autoHideControls effect on it, so each
 * bump restarts that effect and with it the hide countdown.
 */
fun bumpInteraction(interactionTick: MutableIntState) {
    interactionTick.intValue = interactionTick.intValue + 1
}

fun seekBy(
    seekStep: SeekStep,
    player: ExoPlayer,
    chatSession: State<ChatSession?>,
    pendingSeek: MutableState<Long?>,
    durationMs: MutableLongState,
    scrubbing: MutableState<Boolean>,
    interactionTick: MutableIntState,
    forward: Boolean,
) {
    // The step length comes from SeekStep, which PlayerScreen configures from choices.seekStepMs.
    // It is negated for a backward press.
    val step = seekStep.nextStep()
    val delta = if (!forward) -step else step
    if (isBlockedByHost(chatSession)) return
    // The seek builds on a seek that is still pending, not on the player position, so repeated
    // presses add up before anything commits. With the position at 60000 ms and a 10000 ms step,
    // two forward presses give 70000 and then 80000. The result goes through clampSeek with the
    // duration.
    pendingSeek.value = clampSeek(pendingSeek.value ?: player.currentPosition, delta, durationMs.longValue)
    // Marks the bar as being scrubbed and restarts the auto-hide countdown. Committing the seek is
    // left to the effect keyed on pendingSeek.
    scrubbing.value = true
    bumpInteraction(interactionTick)
}

fun togglePlayPause(
    player: ExoPlayer,
    chatSession: State<ChatSession?>,
    ended: MutableState<Boolean>,
    controlsVisible: MutableState<Boolean>,
    interactionTick: MutableIntState,
) {
    if (isBlockedByHost(chatSession)) return
    // Once playback has ended, the button restarts from position zero instead of toggling. This
    // branch returns early, so it neither forces the controls visible nor bumps the interaction
    // counter.
    if (ended.value) {
        player.seekTo(0L)
        player.playWhenReady = true
        ended.value = false
        return
    }
    // Flips the play-when-ready intent instead of the current playing state, so a press while the
    // player is buffering still pauses or resumes it.
    player.playWhenReady = !player.playWhenReady
    // Pausing or resuming keeps the controls on screen and restarts their hide countdown.
    controlsVisible.value = true
    bumpInteraction(interactionTick)
}

/** Binary search for the last cue starting at or before the position, then looks back over at most six cues. */
fun cueTextAt(cues: List<SubtitleCue>, positionMs: Long): String? {
    if (cues.isEmpty()) return null
    // Cue start and end times are in seconds, so the millisecond position is converted to a
    // fractional second first.
    val seconds = positionMs / 1000.0
    var high = cues.size - 1
    var lastStarted = -1
    var low = 0
    // The search keeps lastStarted at the highest index whose start is at or before the position,
    // which requires cues sorted by start. With starts 0, 5 and 10 and position 7 s: mid 1 has 5 ≤
    // 7, so low becomes 2 and lastStarted 1. Mid 2 has 10 > 7, so high becomes 1 and the loop ends
    // with lastStarted 1.
    while (low <= high) {
        // An unsigned shift halves the sum, so the midpoint stays correct even if low + high
        // overflows Int.
        val mid = (low + high) ushr 1
        if (cues[mid].start <= seconds) {
            low = mid + 1
            lastStarted = mid
            continue
        }
        high = mid - 1
    }
    // Walks back from the latest started cue so that a longer, earlier cue that overlaps still
    // counts. For cue 1 = [5, 6] and cue 0 = [0, 9] at 7 s, cue 1 has ended, and cue 0 is returned
    // because 7 ≤ 9.
    var index = lastStarted
    var checked = 0
    while (index >= 0 && checked < 6) {
        if (seconds <= cues[index].end) {
            return cues[index].text
        }
        index--
        checked++
    }
    // Null when no cue has started yet (lastStarted stays -1), or when the six nearest started
    // cues have all ended.
    return null
}

fun episodeTitle(number: Int?, title: String?): String {
    // The numbered prefix is built with DigitConstants.format. A null number gives an empty prefix
    // rather than null.
    val prefix = if (number != null) {
        "\u0642\u0633\u0645\u062a ".plus(DigitConstants.format(number.toString()))
    } else {
        null
    } ?: ""
    // Only the trimmed title is tested and shown, so a title made of spaces counts as empty.
    val name = title?.trim()?.toString() ?: ""
    if (name.isNotEmpty()) {
        // Titles like "Episode 5" only repeat the number.
        val numberOnly = Regex("^(\u0642\u0633\u0645\u062a|episode|ep)\\.?\\s*\\d+$", RegexOption.IGNORE_CASE)
        // With number 3 and title "Dragon", the result is the prefix, a dash and "Dragon". With no
        // number it is just "Dragon". A title such as "Ep. 3" matches the pattern and is dropped
        // in favour of the prefix.
        if (!numberOnly.matches(name)) {
            if (prefix.isEmpty()) return name
            return "$prefix \u2014 $name"
        }
    }
    // Reached for an empty or number-only title. It gives an empty string when the number is null
    // as well.
    return prefix
}

fun playbackErrorMessage(errorCode: String?): String {
    // The checks run on the error code name as text, mostly as substrings, in a fixed order. A
    // code that matches both groups gets the first message, and a null code falls through to the
    // default.
    if (errorCode != null) {
        if (errorCode.contains("NETWORK") || errorCode == "ERROR_CODE_IO_UNSPECIFIED" || errorCode.contains("TIMEOUT")) {
            return "\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f\u061b \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"
        }
        if (errorCode.contains("BAD_HTTP_STATUS") || errorCode.contains("FILE_NOT_FOUND")) {
            return "\u0641\u0627\u06cc\u0644 \u0627\u06cc\u0646 \u06a9\u06cc\u0641\u06cc\u062a \u0631\u0648\u06cc \u0633\u0631\u0648\u0631 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a\u061b \u06a9\u06cc\u0641\u06cc\u062a \u062f\u06cc\u06af\u0631\u06cc \u0631\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646\u06cc\u062f"
        }
    }
    return "\u0627\u06cc\u0646 \u0648\u06cc\u062f\u06cc\u0648 \u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u067e\u062e\u0634 \u0646\u0634\u062f"
}

fun languageName(language: String?, label: String?): String {
    // Lower-casing uses Locale.ROOT so that locale-specific rules, such as the Turkish dotted i,
    // cannot change the prefixes being compared.
    val code = language?.lowercase(Locale.ROOT) ?: ""
    if (language != null) {
        val lower = language.lowercase(Locale.ROOT)
        // Matching is by prefix, which covers two-letter codes and three-letter codes alike. For
        // example, "eng" and "en-US" both match "en" below.
        if (lower.startsWith("fa") || lower.startsWith("per") || lower.startsWith("pes")) {
            return "\u0641\u0627\u0631\u0633\u06cc"
        }
    }
    if (code.startsWith("en")) {
        return "\u0627\u0646\u06af\u0644\u06cc\u0633\u06cc"
    }
    if (code.startsWith("zh") || code.startsWith("chi")) {
        return "\u0686\u06cc\u0646\u06cc"
    }
    if (code.startsWith("ja") || code.startsWith("jpn")) {
        return "\u0698\u0627\u067e\u0646\u06cc"
    }
    if (code.startsWith("ko") || code.startsWith("kor")) {
        return "\u06a9\u0631\u0647\u200c\u0627\u06cc"
    }
    if (code.startsWith("ar")) {
        return "\u0639\u0631\u0628\u06cc"
    }
    // A label is used only when no known language prefix matched, and a blank label is skipped.
    // ("de", "Deutsch") gives "Deutsch", while ("de", null) falls through to return "de".
    if (label != null && label.isNotBlank()) {
        return label
    }
    if (code.isNotBlank()) {
        return code
    }
    // Reached only when the language code is null or blank and there is no usable label.
    return "\u0646\u0627\u0645\u0634\u062e\u0635"
}

/** Reports watch progress; when [finished] the whole duration counts as watched. */
fun saveProgress(
    viewModel: PlayerViewModel,
    tracker: WatchSessionTracker,
    durationMs: MutableLongState,
    positionMs: MutableLongState,
    episodeId: String?,
    variant: String?,
    finished: Boolean,
) {
    // Without an episode nothing is recorded, and the tracker is left unchanged.
    if (episodeId == null) return
    // The seconds value is truncated, so a duration under 1000 ms, including the unknown value 0,
    // gives 0 and skips the save.
    val durationSec = (durationMs.longValue / 1000).toInt()
    if (durationSec <= 0) return
    // A finished report saves the full duration as the position, whatever the player reported
    // last.
    val positionSec = ((if (finished) durationMs.longValue else positionMs.longValue) / 1000).toInt()
    val trimmed = variant?.trim()?.toString()?.takeIf { it.isNotEmpty() }
    // The session key pairs the episode with the trimmed, lower-cased variant. A blank variant
    // becomes null, and a change only in letter case keeps the same session.
    val key = episodeId to trimmed?.lowercase(Locale.ROOT)
    // Switching episode or source starts a new watch session id, so later events are grouped under
    // the new key.
    if (key != tracker.key) {
        tracker.key = key
        tracker.sessionId = tracker.newSessionId()
    }
    val sessionId = tracker.sessionId
    val counter = tracker.counter
    val pendingMs = counter.pendingMs
    // At most 20 whole seconds are reported per call, and the rest stays pending. With pendingMs
    // 47500, 20 is sent and 27500 remains. The next call sends 20 and leaves 7500.
    val watchedSec = (pendingMs / 1000).toInt().coerceAtMost(20)
    counter.pendingMs = pendingMs - watchedSec * 1000.0
    val event = WatchEvent(sessionId, watchedSec, trimmed)
    // completed is set on a finished report and is not cleared anywhere in this function.
    if (finished) {
        tracker.completed = true
    }
    if (durationSec > 0) {
        // The save runs in viewModelScope, which outlives the composition, so calls made from
        // onDispose or on leaving the screen can still finish.
        viewModel.viewModelScope.launch {
            viewModel.saveWatchHistory(episodeId, positionSec, durationSec, finished, event)
        }
    }
}

/**
 * A centred pill badge, declared on BoxScope so it can align itself. With text, the icon shrinks
 * to 30 dp and the horizontal padding grows. Without text, a 46 dp icon stands alone.
 */
@Composable
fun BoxScope.StatusBadge(icon: ImageVector, text: String? = null) {
    Row(
        modifier = Modifier
            .align(Alignment.Center)
            .clip(RoundedCornerShape(percent = 50))
            .background(Color(0x99101426))
            .border(1.dp, Color(0x33FFFFFF), RoundedCornerShape(percent = 50))
            .padding(horizontal = if (text != null) 24.dp else 18.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(if (text != null) 30.dp else 46.dp),
            tint = Color.White,
        )
        if (text != null) {
            Text(text = text, color = Color.White, style = MaterialTheme.typography.titleLarge)
        }
    }
}

@Composable
internal fun PlayerOverlay(
    visible: Boolean,
    state: TvPlayerState,
    positionMs: Long,
    durationMs: Long,
    bufferedMs: Long,
    isPlaying: Boolean,
    playbackSpeed: Float,
    seekFocusRequester: FocusRequester,
    isCaptionsOn: Boolean,
    hasNext: Boolean,
    autoPlayNext: Boolean,
    message: String?,
    onSeek: (Boolean) -> Unit,
    onSeekEnd: () -> Unit,
    onOpenPanel: (PlayerPanel) -> Unit,
    onNext: () -> Unit,
    onPlayPause: () -> Unit,
    isScrubbing: Boolean,
) {
    // The header slides in from the top (negative offset) and the footer from the bottom. Both
    // appear in 260–320 ms and leave more slowly, over 520 ms.
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(tween(260)) + slideInVertically(tween(320)) { -it },
            exit = fadeOut(tween(520)) + slideOutVertically(tween(520)) { -it },
        ) {
            ControlsHeader(state, message)
        }
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(tween(260)) + slideInVertically(tween(320)) { it },
            exit = fadeOut(tween(520)) + slideOutVertically(tween(520)) { it },
        ) {
            // ControlsFooter takes its arguments by position, so this order must match its
            // parameter list exactly.
            ControlsFooter(
                positionMs, durationMs, bufferedMs, seekFocusRequester, isScrubbing, onSeek, onSeekEnd,
                isPlaying, hasNext, onPlayPause, onOpenPanel, state, playbackSpeed, autoPlayNext, isCaptionsOn, onNext,
            )
        }
    }
}

@Composable
fun BoxScope.PlaybackErrorScreen(
    message: String,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    retryLabel: String = "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647",
) {
    // The retry button asks for focus once, on first composition, so an OK press on the remote
    // retries. runCatching absorbs the exception requestFocus throws when the requester is not yet
    // attached.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xF50D0F1A)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BrandMark(size = 84, animated = true)
            Text(
                text = message,
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleLarge,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
                ActionButton(
                    text = retryLabel,
                    onClick = onRetry,
                    modifier = Modifier.focusRequester(focusRequester),
                    primary = true,
                )
                ActionButton(text = "\u0628\u0627\u0632\u06af\u0634\u062a", onClick = onBack)
            }
        }
    }
}

@Composable
fun BoxScope.SubscriptionRequiredScreen(
    seriesTitle: String?,
    episodeNumber: Int?,
    onBack: () -> Unit,
    message: String = "\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0648\u06cc\u0698\u0647\u200c\u06cc \u0627\u0634\u062a\u0631\u0627\u06a9 \u0627\u0633\u062a",
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xF50D0F1A)),
        contentAlignment = Alignment.Center,
    ) {
        val shape = RoundedCornerShape(28.dp)
        Row(
            modifier = Modifier
                .clip(shape)
                .background(Color(0x14FFFFFF))
                .border(1.dp, Color(0x26FFFFFF), shape)
                .padding(36.dp),
            horizontalArrangement = Arrangement.spacedBy(40.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BrandMark(size = 84, animated = true)
                Text(text = message, color = Color.White, style = MaterialTheme.typography.headlineMedium)
                // The line joins a non-blank series title and the numbered episode label with a
                // dash. If both are missing it is empty, and the Text below is skipped.
                val subtitle = listOfNotNull(
                    if (seriesTitle != null && seriesTitle.isNotBlank()) seriesTitle else null,
                    if (episodeNumber != null) {
                        "\u0642\u0633\u0645\u062a ".plus(DigitConstants.format(episodeNumber.toString()))
                    } else {
                        null
                    },
                ).joinToString(" \u2014 ")
                if (subtitle.isNotEmpty()) {
                    Text(text = subtitle, color = TextSecondary, style = MaterialTheme.typography.bodyLarge)
                }
                Text(
                    text = "\u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9\u060c QR \u0631\u0627 \u0628\u0627 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0627\u0633\u06a9\u0646 \u06a9\u0646\u06cc\u062f\n\u06cc\u0627 \u0628\u0647 streaming.example/plans \u0628\u0631\u0648\u06cc\u062f",
                    color = TextSecondary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Back is the only button and takes the initial focus. The QR code beside the
                // column gives the plans page to a phone.
                ActionButton(
                    text = "\u0628\u0627\u0632\u06af\u0634\u062a",
                    onClick = onBack,
                    modifier = Modifier.focusRequester(focusRequester),
                    primary = true,
                )
            }
            QrCode("https://streaming.example/plans", 190)
        }
    }
}

@Composable
internal fun BoxScope.NextEpisodeCard(
    title: String,
    autoPlay: Boolean,
    onPlayNow: () -> Unit,
    onClose: () -> Unit,
) {
    // The countdown lives in remember, so it keeps its value across restarts of the effect below.
    var secondsLeft by remember { mutableIntStateOf(5) }
    // Keyed on autoPlay: while true, the effect counts down once a second and then calls
    // onPlayNow. If autoPlay turns false, or the card leaves composition, the coroutine is
    // cancelled and nothing plays. With the default of 5, playback starts after about five
    // seconds.
    LaunchedEffect(autoPlay) {
        if (autoPlay) {
            while (secondsLeft > 0) {
                delay(1000)
                secondsLeft--
            }
            onPlayNow()
        }
    }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    val shape = RoundedCornerShape(24.dp)
    Column(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(48.dp)
            .clip(shape)
            .background(overlayColor)
            .border(1.dp, Color(0x26FFFFFF), shape)
            .padding(26.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BrandMark(size = 44)
            Column {
                Text(
                    text = "\u0642\u0633\u0645\u062a \u0628\u0639\u062f",
                    color = TextMuted,
                    style = MaterialTheme.typography.labelMedium,
                )
                // The seconds remaining are shown only in auto-play mode. Otherwise just the title
                // appears.
                val line = if (autoPlay) {
                    title + "  \u062f\u0631 " + DigitConstants.format(secondsLeft.toString()) + " \u062b\u0627\u0646\u06cc\u0647"
                } else {
                    title
                }
                Text(text = line, color = Color.White, style = MaterialTheme.typography.titleLarge)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
            ActionButton(
                text = "\u067e\u062e\u0634 \u0647\u0645\u06cc\u0646 \u062d\u0627\u0644\u0627",
                onClick = onPlayNow,
                modifier = Modifier.focusRequester(focusRequester),
                primary = true,
                icon = Icons.Rounded.PlayArrow,
            )
            ActionButton(text = "\u0628\u0633\u062a\u0646", onClick = onClose)
        }
    }
}

@Composable
fun PanelRowItem(row: PanelRow, modifier: Modifier) {
    val shape = RoundedCornerShape(16.dp)
    // The row's key handler is optional. When present, it is chained after the caller's modifier
    // and sees key events before the surface's own click handling.
    val onKey = row.onKey
    var keyModifier: Modifier = Modifier
    if (onKey != null) {
        keyModifier = keyModifier.onKeyEvent { onKey(it) }
    }
    val selected = row.selected
    // Selected rows keep an accent tint both unfocused and focused. Focus adds a 3 dp accent
    // border and a small scale-up.
    Surface(
        onClick = { row.onClick() },
        modifier = modifier.fillMaxWidth().then(keyModifier),
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (selected) Accent.copy(alpha = 0.16f) else Color(0x14FFFFFF),
            contentColor = if (selected) AccentLight else Color.White,
            focusedContainerColor = if (selected) Accent.copy(alpha = 0.28f) else Color(0x2EFFFFFF),
            focusedContentColor = Color.White,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.03f),
        border = ClickableSurfaceDefaults.border(
            border = Border(
                border = BorderStroke(1.dp, if (selected) Color(0x40F59E0B) else Color(0x14FFFFFF)),
                shape = shape,
            ),
            focusedBorder = Border(border = BorderStroke(3.dp, Accent), shape = shape),
        ),
    ) {
        Text(
            text = row.label,
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 12.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

@Composable
fun ControlButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    primary: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Focus is tracked locally, only to decide whether the label is drawn.
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(percent = 50)
    val height = if (primary) 62.dp else 54.dp
    Surface(
        onClick = onClick,
        modifier = modifier.onFocusChanged { focused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = if (primary) Color.White else Color(0x59101426),
            contentColor = if (primary) Color(0xFF1A1206) else Color.White,
            focusedContainerColor = if (primary) Color.White else Color(0xCC1E2236),
            focusedContentColor = if (primary) Color(0xFF1A1206) else Color.White,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.08f),
        border = ClickableSurfaceDefaults.border(
            border = Border(
                border = BorderStroke(1.dp, if (primary) Color.White else Color(0x33FFFFFF)),
                shape = shape,
            ),
            focusedBorder = Border(border = BorderStroke(3.dp, if (primary) Color.White else Accent), shape = shape),
        ),
        glow = ClickableSurfaceDefaults.glow(focusedGlow = Glow(GlowColor, 18.dp)),
    ) {
        Row(
            modifier = Modifier.height(height).padding(horizontal = 18.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(imageVector = icon, contentDescription = label, modifier = Modifier.size(26.dp))
            // Secondary buttons show only their icon until focused, while the primary button
            // always shows its label. The content description always carries the label.
            if (primary || focused) {
                Text(text = label, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

@Composable
fun SeekBar(
    positionMs: Long,
    durationMs: Long,
    bufferedMs: Long,
    focusRequester: FocusRequester,
    isScrubbing: Boolean,
    onSeek: (Boolean) -> Unit,
    onSeekEnd: () -> Unit,
    downFocusRequester: FocusRequester,
) {
    var focused by remember { mutableStateOf(false) }
    // Both fractions are clamped to 0..1, and a zero duration gives 0 instead of dividing by zero.
    // For example, 30000 / 120000 gives 0.25 of the track width.
    val progress = if (durationMs > 0L) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
    val buffered = if (durationMs > 0L) (bufferedMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
    val trackHeight by animateDpAsState(if (focused) 10.dp else 6.dp, label = "track")
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = formatTime(positionMs),
            modifier = Modifier.width(78.dp),
            color = Color.White,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.labelLarge,
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .height(34.dp)
                .focusRequester(focusRequester)
                .focusProperties { down = downFocusRequester }
                .onFocusChanged { focused = it.isFocused }
                .onKeyEvent { event ->
                    when (event.key) {
                        // A key-down, including the repeats sent while the key is held, calls
                        // onSeek, and any other event type for the key calls onSeekEnd. Both are
                        // consumed, so left and right never move focus away from the bar.
                        Key.DirectionLeft, Key.DirectionRight -> {
                            // Right-to-left layout: left moves forward.
                            if (event.type == KeyEventType.KeyDown) {
                                onSeek(event.key == Key.DirectionLeft)
                            } else {
                                onSeekEnd()
                            }
                            true
                        }
                        else -> false
                    }
                }
                .focusable(),
            contentAlignment = Alignment.CenterStart,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(trackHeight)
                    .clip(CircleShape)
                    .background(Color(0x33FFFFFF)),
            ) {
                // The buffered fill is drawn first and the progress fill after it, so the progress
                // shows on top of the buffered part.
                Box(Modifier.fillMaxWidth(buffered).fillMaxHeight().background(Color(0x33FFFFFF)))
                Box(
                    Modifier
                        .fillMaxWidth(progress)
                        .fillMaxHeight()
                        .background(if (focused || isScrubbing) Accent else Color.White),
                )
            }
        }
        Text(
            text = formatTime(durationMs),
            modifier = Modifier.width(78.dp),
            color = TextSecondary,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
internal fun BoxScope.SidePanel(
    title: String,
    icon: ImageVector,
    rows: List<PanelRow>,
    hint: String? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    // Focus the first selected row, else the first enabled one.
    val firstSelected = rows.indexOfFirst { it.selected && !it.disabled }
    // If no row is enabled, or the list is empty, indexOfFirst gives -1, which is coerced to 0.
    val focusIndex = if (firstSelected >= 0) {
        firstSelected
    } else {
        rows.indexOfFirst { !it.disabled }.coerceAtLeast(0)
    }
    // The list starts scrolled three rows above the row to be focused, so that row is not pinned
    // at the top edge. A focus index of 10 starts at row 7, and indexes below 3 start at row 0.
    val listState = rememberLazyListState((focusIndex - 3).coerceAtLeast(0))
    val focusRequester = remember { FocusRequester() }
    // Only the row at focusIndex carries this requester. runCatching covers the case where that
    // row has not been composed, such as an empty list.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    val shape = RoundedCornerShape(topEnd = 28.dp, bottomEnd = 28.dp)
    Box(
        modifier = Modifier
            .align(Alignment.CenterStart)
            .fillMaxHeight()
            .width(440.dp)
            .clip(shape)
            .background(overlayColor)
            .border(1.dp, Color(0x1FFFFFFF), shape)
            .focusProperties { exit = { FocusRequester.Cancel } }
            .focusGroup()
            .padding(horizontal = 24.dp, vertical = 24.dp),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(Brush.linearGradient(listOf(Accent, AccentDark))),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = Color(0xFF1A1206),
                    )
                }
                Text(text = title, color = Color.White, style = MaterialTheme.typography.headlineSmall)
            }
            if (trailing != null) {
                trailing()
            }
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                contentPadding = PaddingValues(4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                itemsIndexed(rows) { index, row ->
                    PanelRowItem(
                        row,
                        if (index == focusIndex) Modifier.focusRequester(focusRequester) else Modifier,
                    )
                }
            }
            if (hint != null) {
                Text(text = hint, color = TextMuted, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
internal fun BoxScope.SleepTimerScreen(onContinue: () -> Unit, onBack: () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // Continue takes the initial focus, so one OK press resumes playback.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xE6050608)),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = Icons.Rounded.Bedtime,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = AccentLight,
            )
            Text(
                text = "\u062a\u0627\u06cc\u0645\u0631 \u062e\u0648\u0627\u0628 \u067e\u062e\u0634 \u0631\u0627 \u0645\u062a\u0648\u0642\u0641 \u06a9\u0631\u062f",
                color = Color.White,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                text = "\u062c\u0627\u06cc \u062a\u0645\u0627\u0634\u0627 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f\u061b \u0647\u0631 \u0648\u0642\u062a \u062e\u0648\u0627\u0633\u062a\u06cc\u062f \u0627\u0632 \u0647\u0645\u06cc\u0646\u200c\u062c\u0627 \u0627\u062f\u0627\u0645\u0647 \u062f\u0647\u06cc\u062f",
                color = TextSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
                ActionButton(
                    text = "\u0627\u062f\u0627\u0645\u0647\u200c\u06cc \u062a\u0645\u0627\u0634\u0627",
                    onClick = onContinue,
                    modifier = Modifier.focusRequester(focusRequester),
                    primary = true,
                    icon = Icons.Rounded.PlayArrow,
                )
                ActionButton(text = "\u0628\u0627\u0632\u06af\u0634\u062a", onClick = onBack)
            }
        }
    }
}

@Composable
fun SubtitlePreview(
    text: String,
    s: SubtitleSettings,
    modifier: Modifier,
    fontScale: Float = 1f,
) {
    // Font size scales by 1.3 and by fontScale. A setting of 20 gives 26 sp, with a line height of
    // 36.4 sp.
    val fontSize = s.fontSize * 1.3f * fontScale
    val baseStyle = TextStyle(
        fontSize = fontSize.sp,
        fontWeight = if (s.bold) FontWeight.Bold else FontWeight.Medium,
        fontFamily = AppFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = (1.4f * fontSize).sp,
    )
    // Outline thickness relative to the font size; thinner on dark backgrounds.
    val outline = if (!s.shadow) {
        0f
    } else if (s.bgEnabled) {
        // With a background, the outline ratio depends on that background's brightness: 35 percent
        // or less gives 0.1, brighter gives 0.16. With shadow turned off it is 0.
        if (SubtitleColors.backgroundChannels(s.bg) <= 35) 0.1f else 0.16f
    } else {
        0.16f
    }
    // The outline width is a fraction of the font size, converted to pixels. At 26 sp with a ratio
    // of 0.16, the stroke is 4.16 sp in pixels.
    val outlinePx = with(LocalDensity.current) { (fontSize * outline).sp.toPx() }
    // Caps the width at 820 dp so long lines wrap instead of spanning the whole screen.
    val limited = modifier.widthIn(max = 820.dp)
    val boxModifier = if (s.bgEnabled) {
        limited
            .clip(RoundedCornerShape(10.dp))
            .background(s.bgColor)
            .padding(horizontal = 16.dp, vertical = 6.dp)
    } else {
        limited
    }
    Box(modifier = boxModifier, contentAlignment = Alignment.Center) {
        // Two layers of the same text are drawn: a black stroked copy first, then the coloured
        // fill on top. The fill covers the inner half of the stroke, so only an outline shows
        // around the glyphs.
        if (outline > 0f) {
            Text(
                text = text,
                style = baseStyle.copy(
                    color = Color.Black,
                    drawStyle = Stroke(width = outlinePx, join = StrokeJoin.Round),
                ),
            )
        }
        Text(
            text = text,
            style = baseStyle.copy(
                color = s.textColor,
                shadow = if (outline > 0f) {
                    // The shadow falls straight down by 0.4 of the outline width, with a blur
                    // radius equal to the outline width.
                    Shadow(Color(0xB3000000), Offset(0f, 0.4f * outlinePx), outlinePx)
                } else {
                    null
                },
            ),
        )
    }
}

@Composable
fun InfoTag(text: String) {
    // A single-line accent pill for short labels. Longer text is cut to one line.
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(percent = 50))
            .background(Color(0x99101426))
            .border(1.dp, Color(0x33F59E0B), RoundedCornerShape(percent = 50))
            .padding(horizontal = 14.dp, vertical = 5.dp),
        color = AccentLight,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium,
    )
}

@Composable
fun PlayerScreen(
    onBack: () -> Unit,
    viewModel: PlayerViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val watchTracker = remember { WatchSessionTracker() }
    // screenState is a snapshot for this composition only. Effects and listeners that outlive it
    // read latestState instead.
    val screenState = uiState.value
    val siblings = screenState.siblings
    val currentIndex = siblings.indexOfFirst { it.id == screenState.episodeId }
    // The next episode is the sibling right after the current one. It is null when the current id
    // is not in the list or when the current episode is last.
    val nextEpisode = if (currentIndex >= 0) siblings.getOrNull(currentIndex + 1) else null

    val partyViewModel: PartyViewModel = hiltViewModel()
    val chatSession = partyViewModel.session.collectAsState()
    val partyState = partyViewModel.state.collectAsState()
    val partyNotice = partyViewModel.locallyClosed.collectAsState()
    val chatToast = remember { mutableStateOf<ChatMessage?>(null) }
    val hasUnreadChat = remember { mutableStateOf(false) }
    val playbackError = remember { mutableStateOf<String?>(null) }
    val toastMessage = remember { mutableStateOf<String?>(null) }
    // A plain remembered set, not Compose state, so adding failed sources does not recompose
    // anything. It keeps insertion order and is shared by MediaLoader, PlayerErrorListener
    // and the content.
    val failedSources = remember { LinkedHashSet<String>() }
    val retryAttempt = remember { mutableIntStateOf(0) }
    val ended = remember { mutableStateOf(false) }
    // Long-lived listeners and callbacks read the current UI state through this holder without
    // being recreated when the state changes.
    val latestState = rememberUpdatedState(uiState.value)
    val prefs = remember { loadPlayerPrefs(context) }
    // The player is built once for the life of the screen, and the preferred audio language is
    // applied before any media is loaded.
    val player = remember {
        PlayerFactory.createPlayer(context).also { exoPlayer ->
            val audioLanguage = prefs.audioLanguage
            if (audioLanguage != null) {
                exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon()
                    .setPreferredAudioLanguage(audioLanguage).build()
            }
        }
    }
    DisposableEffect(Unit) {
        // The player is released only when the screen leaves composition. Each listener below is
        // removed in its own onDispose.
        onDispose { player.release() }
    }

    val choices = uiState.value.choices
    val speed = choices.speed
    // An aspect mode not in PlayerOptions.aspectModes falls back to mode 0.
    val aspectMode = choices.resizeMode.takeIf { PlayerOptions.fitModes.contains(it) } ?: 0
    val autoPlayNext = choices.autoNext
    val resumePositionMs = uiState.value.resumeSeconds * 1000L
    val sleepEpisodes = remember { mutableIntStateOf(0) }
    val sleepDeadlineMs = remember { mutableLongStateOf(0L) }
    val sleepDurationMs = remember { mutableLongStateOf(0L) }
    val sleepTimerFired = remember { mutableStateOf(false) }
    val seekStep = remember { SeekStep() }
    val activeSource = remember { mutableStateOf<String?>(null) }

    // Changing mediaUrl cancels the previous load coroutine and starts a new one with the current
    // shared state.
    LaunchedEffect(uiState.value.videoUrl) {
        MediaLoader(
            player, uiState, playbackError, ended, activeSource, viewModel, retryAttempt, chatSession, failedSources,
            latestState,
        ).load()
    }
    DisposableEffect(
        player,
        PlayerListenerEffect(
            player, failedSources, viewModel, latestState as MutableState<TvPlayerState>, retryAttempt, toastMessage, playbackError,
        ),
    )

    val isPlaying = remember { mutableStateOf(false) }
    val isBuffering = remember { mutableStateOf(true) }
    val positionMs = remember { mutableLongStateOf(0L) }
    val durationMs = remember { mutableLongStateOf(0L) }
    val bufferedMs = remember { mutableLongStateOf(0L) }
    DisposableEffect(player) {
        val listener = PlayerEventListener(retryAttempt as J.G0_2, durationMs as J.H0_2, isPlaying, isBuffering, ended, player)
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // Keyed on the session value as well, so a new or closed session removes the old sync listener
    // and installs one for the current session.
    DisposableEffect(player, chatSession.value, PlayerSyncEffect(player, chatSession as MutableState<ChatSession?>, 0))
    // Announcing reruns when either the session or the episode key changes.
    LaunchedEffect(
        chatSession.value, uiState.value.episodeId,
        ChatSubtitleUpdate(uiState, chatSession, null) as suspend CoroutineScope.() -> Unit,
    )
    LaunchedEffect(chatSession.value) {
        followHostEpisode(chatSession, viewModel)
    }
    LaunchedEffect(chatSession.value) {
        collectChatNotices(chatSession, toastMessage)
    }
    // Keyed on the id of the newest message, so each new message triggers the toast, while
    // recompositions with the same last message do not.
    val lastMessageId = partyState.value?.messages?.lastOrNull()?.id
    LaunchedEffect(lastMessageId) {
        showChatToast(partyState, hasUnreadChat, chatToast)
    }

    val textGroups = remember { mutableStateOf<List<Tracks.Group>>(emptyList()) }
    val audioGroups = remember { mutableStateOf<List<Tracks.Group>>(emptyList()) }
    val cues = remember { mutableStateOf<List<Cue>>(emptyList()) }
    DisposableEffect(player) {
        val listener = PlayerTracksListener(textGroups, audioGroups, cues)
        player.addListener(listener)
        onDispose { player.removeListener(listener) }
    }
    // One entry per text group, taken from its first format. The position in this list is the N
    // used in "embedded:N" selections.
    val embeddedTracks = textGroups.value.map { group ->
        val format = group.mediaTrackGroup.getFormat(0)
        EmbeddedTrack(format.language, format.label)
    }

    // Subtitle source: explicit selection, then the profile's saved choice, then language/API defaults.
    var subtitleSelection = uiState.value.subtitleSource
    val subtitleChoice = choices.track
    val apiSubtitles = uiState.value.subtitleTracks
    val preferApiSubtitles = choices.preferPersian
    if (subtitleSelection == null) {
        subtitleSelection = if (subtitleChoice != null) {
            // The saved choice resolves as follows: "off" stays off. An embedded choice tries the
            // embedded tracks and falls back to "api" only when an API subtitle matches. Any other
            // kind tries the API subtitles first, then the embedded tracks. An empty kind gives
            // null.
            if (subtitleChoice.off) {
                "off"
            } else if (subtitleChoice.kind.isNotEmpty()) {
                if (subtitleChoice.kind == "embedded") {
                    matchEmbeddedTrack(embeddedTracks, subtitleChoice)
                        ?: if (matchApiSubtitle(apiSubtitles, subtitleChoice) == null) null else "api"
                } else {
                    (if (matchApiSubtitle(apiSubtitles, subtitleChoice) != null) "api" else null)
                        ?: matchEmbeddedTrack(embeddedTracks, subtitleChoice)
                }
            } else {
                null
            }
        } else {
            null
        }
        // Fallback order: the first embedded track in a preferred language, then "api" when API
        // subtitles are preferred and available, or when there are no embedded tracks at all, and
        // otherwise the first embedded track. Since && binds tighter than ||, an empty embedded
        // list chooses "api" even when no API subtitles exist.
        if (subtitleSelection == null) {
            val languages = embeddedTracks.map { it.language }
            val apiEmpty = apiSubtitles.isEmpty()
            val preferredIndex = languages.indexOfFirst { ProfileSettingsNormalizer.isPersianLanguage(it) }
            subtitleSelection = if (preferredIndex >= 0) {
                "embedded:$preferredIndex"
            } else if (preferApiSubtitles == true && !apiEmpty || languages.isEmpty()) {
                "api"
            } else {
                "embedded:0"
            }
        }
    }

    val audioGroupList = audioGroups.value
    // Rebuilt only when the audio group list changes, and listing only supported tracks. The
    // selected flag is read at that time.
    val audioOptions = remember(audioGroupList) {
        audioGroups.value.flatMap { group ->
            (0 until group.length).filter { group.isTrackSupported(it) }.map { trackIndex ->
                val trackFormat = group.getTrackFormat(trackIndex)
                // A channel suffix is added only above stereo. Six channels add the suffix with 6
                // formatted through DigitConstants.format, and two channels add nothing.
                val channels = trackFormat.channelCount.takeIf { it > 2 }?.let {
                    "\u060c " + DigitConstants.format(it.toString()) + " \u06a9\u0627\u0646\u0627\u0644\u0647"
                } ?: ""
                val name = languageName(trackFormat.language, trackFormat.label)
                // The track label is appended only when it is non-blank and differs from the name
                // derived from the language alone. With language "en" and label "Commentary", a
                // dash and "Commentary" follow the language name.
                val extraLabel = trackFormat.label
                    ?.takeUnless { it.isBlank() || languageName(trackFormat.language, null) == it }
                    ?.let { " \u2014 ".plus(it) } ?: ""
                AudioOption(
                    group,
                    trackIndex,
                    name + extraLabel + channels,
                    trackFormat.language,
                    group.isTrackSelected(trackIndex),
                )
            }
        }
    }
    // Bitmap cues are only flagged here. Text cues are trimmed, empty ones are dropped, and the
    // rest are joined by newlines, giving null when nothing is left.
    val hasBitmapCues = cues.value.any { it.bitmap != null }
    val cueText = cues.value
        .mapNotNull { cue -> cue.text?.toString()?.trim()?.toString()?.takeIf { it.isNotEmpty() } }
        .joinToString("\n")
        .takeIf { it.isNotEmpty() }
    // Reapplies the selection whenever the chosen string changes or the player reports new text
    // groups.
    LaunchedEffect(
        subtitleSelection, textGroups.value,
        EmbeddedTrackSelectionApplier(subtitleSelection, player, textGroups, null) as suspend CoroutineScope.() -> Unit,
    )

    val controlsVisible = remember { mutableStateOf(true) }
    val panelStack = remember { mutableStateOf<List<PlayerPanel>>(emptyList()) }
    val panel = panelStack.value.lastOrNull()
    val interactionTick = remember { mutableIntStateOf(0) }
    val pendingSeek = remember { mutableStateOf<Long?>(null) }
    val controlsFocus = remember { FocusRequester() }
    val panelFocus = remember { FocusRequester() }
    // A room that has finished (ended, kicked or refused) is left as the panel's leave button does;
    // its reason shows as the toast and stays as the party's notice, instead of a reconnect.
    LaunchedEffect(partyState.value?.finished) {
        val finished = partyState.value?.finished ?: return@LaunchedEffect
        toastMessage.value = finished.message
        partyViewModel.statusState.value = TvPartyCreateUi(error = finished.message)
        partyViewModel.disconnect()
        clearPanels(panelStack)
    }
    // Each seekBy press changes pendingSeek and so restarts this effect. Null means no seek is
    // waiting.
    LaunchedEffect(pendingSeek.value) {
        ResumePositionSeeker(player, pendingSeek).run()
    }
    LaunchedEffect(Unit) {
        // Runs once for the life of the screen, not per episode.
        PlaybackProgressSampler(player, watchTracker, positionMs, bufferedMs).run()
    }
    LaunchedEffect(player, speed) {
        player.setPlaybackSpeed(speed)
    }
    LaunchedEffect(player, choices.volume) {
        // A null volume leaves the player's current volume unchanged.
        choices.volume?.let { player.volume = it }
    }
    LaunchedEffect(choices.seekStepMs, SeekStepUpdater(seekStep, choices, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(uiState.value.message) {
        val notice = uiState.value.message
        // The view-model notice is copied into the toast and then cleared, so the same notice is
        // not shown twice. Clearing reruns this effect with null, which does nothing.
        if (notice != null) {
            toastMessage.value = notice
            viewModel.clearNotice()
        }
    }
    // Restarts whenever the sleep deadline changes, so setting or cancelling a timer replaces the
    // running countdown.
    LaunchedEffect(sleepDeadlineMs.longValue) {
        runSleepTimer(player, sleepDeadlineMs, sleepDurationMs, sleepTimerFired, sleepEpisodes)
    }
    // Any of these keys restarts the auto-hide task: visibility, play state, the top panel, a new
    // interaction or the end of playback.
    LaunchedEffect(controlsVisible.value, isPlaying.value, panel, interactionTick.intValue, ended.value) {
        autoHideControls(panel, controlsVisible, isPlaying, ended)
    }
    LaunchedEffect(controlsVisible.value, panel) {
        DelayedAction(panel, panelFocus, controlsFocus, controlsVisible).run()
    }
    LaunchedEffect(toastMessage.value) {
        MessageClearer(toastMessage).run()
    }
    LaunchedEffect(isBuffering.value, uiState.value.videoUrl) {
        connectionWarningLoop(isBuffering, uiState, playbackError, toastMessage)
    }

    val sourceLabel = uiState.value.currentQuality
    // The callback reads latestState when called, so the lifecycle observer and effects created
    // earlier save against the current episode and source.
    val saveProgressCallback = rememberUpdatedState<(Boolean) -> Unit> { finished ->
        val state = latestState.value
        saveProgress(viewModel, watchTracker, durationMs, positionMs, state.episodeId, state.currentQuality, finished)
    }
    LaunchedEffect(isPlaying.value, uiState.value.episodeId) {
        connectionWatchdog(isPlaying, saveProgressCallback)
    }
    LaunchedEffect(isPlaying.value, uiState.value.episodeId) {
        periodicRefreshLoop(isPlaying, viewModel)
    }
    LaunchedEffect(uiState.value.creditExhausted) {
        if (uiState.value.creditExhausted == true) {
            player.pause()
        }
    }
    LaunchedEffect(
        sleepTimerFired.value, OverlayDismisser(sleepTimerFired, saveProgressCallback as MutableState<*>, null) as suspend CoroutineScope.() -> Unit,
    )
    // Saves unfinished progress each time this effect is disposed: when the episode key or source
    // label changes, and when the screen leaves composition. The episode and sourceLabel are the
    // values captured when the effect started, so a switch saves the episode left.
    DisposableEffect(uiState.value.episodeId, sourceLabel) {
        onDispose {
            // An episode with no video (locked, or without a link) never played, and the duration
            // and position still hold the episode before it.
            if (screenState.videoUrl != null)
                saveProgress(
                    viewModel, watchTracker, durationMs, positionMs, screenState.episodeId, sourceLabel, false,
                )
        }
    }
    DisposableEffect(lifecycle) {
        // The observer is bound to the lifecycle present at composition and is removed with it.
        val observer = PauseOnStopObserver(player, viewModel, saveProgressCallback)
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }

    // -1 means "stop after this episode".
    val stopAfterEpisode = sleepEpisodes.intValue == -1
    // The next-episode card needs ended playback, a next sibling, no stop-after-episode setting
    // and no fired sleep timer. Inside a party, only the host sees it, so a guest at the end gets
    // false.
    val showNextCard = if (ended.value && nextEpisode != null && !stopAfterEpisode && !sleepTimerFired.value) {
        if (chatSession.value != null) {
            partyState.value?.isHostInRoom == true
        } else {
            true
        }
    } else {
        false
    }
    // The offset is clamped to 8..300 and lifted to at least 168 while the controls show and no
    // card is up. An offset of 40 moves between 168 and 40, and 200 stays 200 in both cases.
    val bottomOffset = uiState.value.subtitleSettings.bottomOffset.coerceIn(8f, 300f)
    val raiseSubtitles = controlsVisible.value && !showNextCard
    val subtitleLift = animateDpAsState(
        if (raiseSubtitles) maxOf(168f, bottomOffset).dp else bottomOffset.dp,
        tween(400),
        label = "subLift",
    )
    // The fraction switches between 0.3 and 0.08 with the same 400 ms tween, so the height and the
    // offset move together.
    val subtitleFraction = animateFloatAsState(
        if (raiseSubtitles) 0.3f else 0.08f,
        tween(400),
        label = "subFraction",
    )
    LaunchedEffect(showNextCard, sleepTimerFired.value, uiState.value.episodeId) {
        // Reruns when the card appears or disappears, when the sleep timer fires, and on every
        // episode change.
        onNextCardChanged(showNextCard, sleepTimerFired, panelStack, panelFocus, controlsFocus, controlsVisible)
    }
    LaunchedEffect(ended.value) {
        onPlaybackEnded(
            stopAfterEpisode, nextEpisode, onBack, ended, saveProgressCallback, sleepTimerFired, sleepEpisodes,
            chatSession,
        )
    }
    // Back is routed through ControlsAutoHide with the current top panel, so its result depends on
    // panels, the next card and the sleep screen.
    BackHandler {
        ControlsAutoHide(
            panel, onBack, showNextCard, panelStack, controlsVisible, interactionTick as J.G0_2, sleepTimerFired, isPlaying,
        )()
    }
    // The whole screen is laid out right to left, which is why the seek bar treats the left key as
    // forward. PlayerScreenContent takes its many arguments by position, so their order must match
    // its parameter list.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        PlayerScreenContent(
            controlsFocus, chatSession, player, seekStep, viewModel, nextEpisode, uiState, panel, ended,
            controlsVisible, interactionTick, pendingSeek, durationMs, sleepTimerFired, aspectMode, hasBitmapCues,
            subtitleFraction, subtitleSelection, resumePositionMs, cueText, showNextCard, speed, panelFocus,
            audioOptions, partyViewModel, autoPlayNext, onBack, failedSources, isPlaying, isBuffering, positionMs,
            subtitleLift, playbackError, toastMessage, bufferedMs, sleepEpisodes, sleepDeadlineMs, sleepDurationMs,
            panelStack, textGroups, embeddedTracks, context, partyState, partyNotice, hasUnreadChat, chatToast,
        )
    }
}
