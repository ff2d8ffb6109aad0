/*
 * The effect bodies and player listeners that PlayerScreen starts and the first commit doesn't
 * hold: the chat toast, and the sleep timer at the end of an episode.
 */
package app.player.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.DelayedCallbackCoroutine
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import top.valromex.donghova.features.chat.data.PartyMessage2 as ChatMessage
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession
import top.valromex.donghova.features.chat.data.PartyState
import top.valromex.donghova.features.player.data.SiblingDto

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
 * fires at zero; "stop after this episode" fires at once. Without the sleep screen the first
 * commit's end rule follows: with no next episode and no party, back after 1.2 s.
 */
@Suppress("UNCHECKED_CAST")
suspend fun onPlaybackEnded(
    stopAfterEpisode: Boolean,
    nextEpisode: SiblingDto?,
    onBack: () -> Unit,
    ended: MutableState<Boolean>,
    saveProgressCallback: State<(Boolean) -> Unit>,
    sleepTimerFired: MutableState<Boolean>,
    sleepEpisodes: MutableIntState,
    chatSession: State<ChatSession?>,
) = coroutineScope {
    if (!ended.value) return@coroutineScope
    if (stopAfterEpisode) {
        sleepEpisodes.intValue = 0
        sleepTimerFired.value = true
    } else if (sleepEpisodes.intValue > 0) {
        sleepEpisodes.intValue = sleepEpisodes.intValue - 1
        if (sleepEpisodes.intValue == 0) sleepTimerFired.value = true
    }
    if (sleepTimerFired.value) {
        saveProgressCallback.value(true)
    } else {
        DelayedCallbackCoroutine(
            nextEpisode, onBack, ended as J.J0_2<Boolean>, saveProgressCallback as J.J0_2<(Boolean) -> Unit>,
            chatSession as J.J0_2<ChatSession?>,
        )(this)
    }
}
