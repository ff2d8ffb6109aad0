/*
 * The effect bodies and player listeners that PlayerScreen starts and the first commit doesn't
 * hold: keeping the party in step, the chat toast, and what happens at the end of an episode.
 */
package app.player.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import app.player.PartyPlayerListener
import playback.PlayerSession
import kotlinx.coroutines.delay
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import top.valromex.donghova.features.chat.data.PartyMessage2 as ChatMessage
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession
import top.valromex.donghova.features.chat.data.PartyState
import top.valromex.donghova.features.player.data.SiblingDto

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
