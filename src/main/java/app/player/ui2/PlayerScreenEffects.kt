/*
 * The effect bodies and player listeners that PlayerScreen starts: loading the episode's video
 * into the player, falling back to another quality when a source fails, following the play state,
 * keeping the party in step, committing a pending seek, and what happens at the end of an episode
 * or on BACK.
 */
package app.player.ui2

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import app.player.PartyPlayerListener
import playback.PlayerSession
import app.player.ui2.BackoffDelayCalculator as SeekStep
import kotlinx.coroutines.delay
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import top.valromex.donghova.features.chat.data.PartyMessage2 as ChatMessage
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession
import top.valromex.donghova.features.chat.data.PartyState
import top.valromex.donghova.features.chat.data.PlaybackAction
import top.valromex.donghova.features.player.data.SiblingDto

/** The profile's seek step becomes the base step (1 to 60 s); quick repeated presses still lengthen it. */
fun SeekStep.configure(stepMs: Long) {
    delayMs = stepMs.coerceIn(1000L, 60000L)
}

/**
 * Puts the state's video into the player. The same episode keeps its place (a quality switch),
 * a new one starts at its resume position; the one-shot resume value is then cleared.
 */
suspend fun loadEpisodeMedia(
    failedSources: LinkedHashSet<String>,
    player: ExoPlayer,
    viewModel: PlayerViewModel,
    uiState: State<TvPlayerState>,
    playbackError: MutableState<String?>,
    ended: MutableState<Boolean>,
    activeSource: MutableState<String?>,
    retryAttempt: MutableIntState,
    chatSession: State<ChatSession?>,
    latestState: State<TvPlayerState>,
) {
    val state = uiState.value
    val url = state.videoUrl
    if (url == null) {
        player.stop()
        return
    }
    // The source playing now belongs to this episode when it is one of its files (a quality switch).
    val previous = activeSource.value
    val sameEpisode = previous != null && state.qualities.any { it.fileUrl == previous }
    if (!sameEpisode) {
        failedSources.clear()
        retryAttempt.intValue = 0
    }
    val resumeMs = state.resumeSeconds * 1000L
    val startMs = when {
        resumeMs > 0 -> resumeMs
        sameEpisode -> player.currentPosition.coerceAtLeast(0L)
        else -> 0L
    }
    // The party ignores the player's own events while the new source starts.
    chatSession.value?.let { it.suppressUntilMs = SystemClock.elapsedRealtime() + 700L }
    activeSource.value = url
    playbackError.value = null
    ended.value = false
    player.setMediaItem(MediaItem.fromUri(url), startMs)
    player.prepare()
    player.playWhenReady = true
    player.setPlaybackSpeed(state.choices.speed)
    if (resumeMs > 0 && viewModel.stateFlow.value.resumeSeconds != 0) {
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(resumeSeconds = 0)
    }
}

/** A failed source is remembered and the next quality not yet failed is tried; with none left the error shows. */
class PlaybackErrorListener(
    private val player: ExoPlayer,
    private val failedSources: LinkedHashSet<String>,
    private val viewModel: PlayerViewModel,
    private val latestState: State<TvPlayerState>,
    private val retryAttempt: MutableIntState,
    private val toastMessage: MutableState<String?>,
    private val playbackError: MutableState<String?>,
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        val state = latestState.value
        state.videoUrl?.let { failedSources.add(it) }
        val next = state.qualities.firstOrNull { !it.fileUrl.isNullOrBlank() && it.fileUrl !in failedSources }
        if (next != null) {
            retryAttempt.intValue = retryAttempt.intValue + 1
            toastMessage.value = "\u067e\u062e\u0634 \u0628\u0627 \u06a9\u06cc\u0641\u06cc\u062a " + (next.quality ?: "")
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(videoUrl = next.fileUrl)
            return
        }
        playbackError.value = playbackErrorMessage(error.errorCodeName)
    }
}

/** Follows the play state, buffering, the duration once ready, and the end of the episode. */
class PlaybackStateListener(
    private val retryAttempt: MutableIntState,
    private val durationMs: MutableLongState,
    private val isPlaying: MutableState<Boolean>,
    private val isBuffering: MutableState<Boolean>,
    private val ended: MutableState<Boolean>,
    private val player: ExoPlayer,
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        this.isPlaying.value = isPlaying
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        isBuffering.value = playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_READY) {
            retryAttempt.intValue = 0
            val duration = player.duration
            if (duration > 0L) durationMs.longValue = duration
        }
        if (playbackState == Player.STATE_ENDED) ended.value = true
    }
}

/**
 * Joins the player to the party session as the first commit's PlayerSyncEffect does: the session
 * drives this player, the room is asked for its state (or the host's pending seek goes out), and
 * the user's play/pause/seek reach the room through PartyPlayerListener.
 */
class ChatSyncListener(
    player: ExoPlayer,
    chatSession: State<ChatSession?>,
) : Player.Listener {
    private val party = chatSession.value?.let { session ->
        session.player = PlayerSession(player)
        session.syncActive = false
        if (!session.sendSeekIfPending() && session.state.value.me != null) {
            session.sender.send(buildJsonObject { put("type", "sync_request") })
        }
        PartyPlayerListener(session)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        party?.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPositionDiscontinuity(old: Player.PositionInfo, new: Player.PositionInfo, reason: Int) {
        party?.onPositionDiscontinuity(old, new, reason)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        party?.onPlaybackStateChanged(playbackState)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        party?.onTimelineChanged(timeline, reason)
    }
}

/** A guest follows the episode the host's room plays. */
suspend fun followHostEpisode(chatSession: State<ChatSession?>, viewModel: PlayerViewModel) {
    val session = chatSession.value ?: return
    session.stateFlow.collect { party ->
        val episodeId = party.room?.episodeId
        if (!party.isHostInRoom && episodeId != null && episodeId != viewModel.stateFlow.value.episodeId) {
            session.pendingEpisodeId = episodeId
            viewModel.load(episodeId)
        }
    }
}

/** The newest chat message shows for five seconds and marks the chat unread. */
suspend fun showChatToast(
    partyState: State<PartyState?>,
    hasUnreadChat: MutableState<Boolean>,
    chatToast: MutableState<ChatMessage?>,
) {
    val message = partyState.value?.messages?.lastOrNull() as? ChatMessage ?: return
    hasUnreadChat.value = true
    chatToast.value = message
    delay(5000L)
    chatToast.value = null
}

/** Repeated seek presses add up; the seek commits once they pause for 600 ms. */
suspend fun commitPendingSeek(player: ExoPlayer, pendingSeek: MutableState<Long?>) {
    val target = pendingSeek.value ?: return
    delay(600L)
    player.seekTo(target)
    pendingSeek.value = null
}

/** Focus returns to the footer's main button while the controls show, else to the screen. */
suspend fun restoreFocus(
    panel: PlayerPanel?,
    panelFocus: FocusRequester,
    controlsFocus: FocusRequester,
    controlsVisible: MutableState<Boolean>,
) {
    DelayedAction(panel, panelFocus, controlsFocus, controlsVisible).run()
}

suspend fun clearToastLater(toastMessage: MutableState<String?>) {
    MessageClearer(toastMessage).run()
}

/** Progress is saved once more when the sleep timer stops playback. */
suspend fun saveAfterSleep(sleepTimerFired: MutableState<Boolean>, saveProgressCallback: State<(Boolean) -> Unit>) {
    if (sleepTimerFired.value) saveProgressCallback.value(false)
}

/** The next-episode card and the sleep screen take the screen: panels close and the controls hide. */
suspend fun onNextCardChanged(
    showNextCard: Boolean,
    sleepTimerFired: MutableState<Boolean>,
    panelStack: MutableState<List<PlayerPanel>>,
    panelFocus: FocusRequester,
    controlsFocus: FocusRequester,
    controlsVisible: MutableState<Boolean>,
) {
    if (!showNextCard && !sleepTimerFired.value) return
    clearPanels(panelStack)
    controlsVisible.value = false
}

/**
 * At the end the episode is saved as finished. A sleep timer counting episodes counts this one and
 * fires at zero; "stop after this episode" fires at once.
 */
suspend fun onPlaybackEnded(
    stopAfterEpisode: Boolean,
    nextEpisode: SiblingDto?,
    onBack: () -> Unit,
    ended: MutableState<Boolean>,
    saveProgressCallback: State<(Boolean) -> Unit>,
    sleepTimerFired: MutableState<Boolean>,
    sleepEpisodes: MutableIntState,
    chatSession: State<ChatSession?>,
) {
    if (!ended.value) return
    saveProgressCallback.value(true)
    if (stopAfterEpisode) {
        sleepEpisodes.intValue = 0
        sleepTimerFired.value = true
        return
    }
    if (sleepEpisodes.intValue > 0) {
        sleepEpisodes.intValue = sleepEpisodes.intValue - 1
        if (sleepEpisodes.intValue == 0) sleepTimerFired.value = true
    }
}

/** BACK goes through the first commit's ControlsAutoHide: the top panel, the sleep screen or card, the controls, else leave. */
fun handleBack(
    panel: PlayerPanel?,
    onBack: () -> Unit,
    showNextCard: Boolean,
    panelStack: MutableState<List<PlayerPanel>>,
    controlsVisible: MutableState<Boolean>,
    interactionTick: MutableIntState,
    sleepTimerFired: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
) {
    ControlsAutoHide(panel, onBack, showNextCard, panelStack, controlsVisible, interactionTick as J.G0_2, sleepTimerFired, isPlaying)()
}
