/*
 * Loads the state's video URL into the ExoPlayer and starts playback from a chosen position.
 * Episode identity is kept in lastId, so a new episode clears the shared job set and resets the
 * queue counter, while reloading the same episode keeps its place. Once playback starts, the
 * one-shot resume value in the view model's state is set back to zero.
 */
package app.player.ui2

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession

class MediaLoader(
    private val player: ExoPlayer,
    private val uiState: State<TvPlayerState>,
    private val mediaUrl: MutableState<String?>,
    private val isBuffering: MutableState<Boolean>,
    private val lastId: MutableState<String?>,
    private val repository: PlayerViewModel,
    private val queue: MutableIntState,
    private val lastPlayback: State<ChatSession?>,
    private val jobs: MutableSet<String>,
    private val stateFlow: State<TvPlayerState>,
) {
    fun load() {
        val state = uiState.value
        val player = player
        val url = state.videoUrl
        // With no URL the player is only stopped; buffering, lastId and the queue stay untouched.
        if (url == null) {
            player.stop()
            return
        }
        mediaUrl.value = null
        isBuffering.value = false
        val sameEpisode = lastId.value == state.episodeId
        if (!sameEpisode) {
            jobs.clear()
            queue.intValue = 0
        }
        lastId.value = state.episodeId
        val resumeMs = state.resumeSeconds * 1000L
        // Example: resumeSeconds 90 gives 90000 ms; with 0 on the same episode the current
        // position is reused, and a negative value becomes 0.
        val startMs = when {
            resumeMs > 0 -> resumeMs
            sameEpisode -> player.currentPosition.coerceAtLeast(0)
            else -> 0L
        }
        val session = lastPlayback.value
        // Events on the previous session are suppressed for 700 ms of elapsed realtime from now.
        if (session != null) {
            session.suppressUntilMs =
                SystemClock.elapsedRealtime() + 700L
        }
        player.setMediaItem(MediaItem.fromUri(url), startMs)
        player.prepare()
        player.setPlayWhenReady(true)
        player.setPlaybackSpeed(stateFlow.value.choices.speed)
        // The resume position is consumed once; reset it so it is not applied again.
        if (resumeMs > 0 && repository.stateFlow.value.resumeSeconds != 0)
            repository.stateFlow.value =
                repository.stateFlow.value.copy(resumeSeconds = 0)
    }
}
