/*
 * Loads the current video URL into the ExoPlayer, chooses a start position and starts playback.
 * handledIds and retryCountState are reset only when the episode id changes, and a resume point
 * that has been used is then cleared in the view model.
 */
package app.player

import J.G0_2
import J.J0_2
import android.content.Context
import android.os.SystemClock
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import top.valromex.donghova.features.chat.data.PartyState

internal class PlayerSetupCoroutine(
    private val handledIds: MutableSet<String>,
    private val player: ExoPlayer,
    private val context: Context,
    private val viewModel: PlayerViewModel,
    private val uiState: J0_2<PlayerUiState>,
    private val errorState: J0_2<String?>,
    private val loadingState: J0_2<Boolean>,
    private val lastMediaIdState: J0_2<String?>,
    private val retryCountState: G0_2,
    private val chatState: J0_2<PartyState?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = uiState.value.videoUrl
        if (url == null) {
            player.stop()
            return
        }
        errorState.value = null
        loadingState.value = false
        // Compared by episode id, not by URL, so a new URL for the same episode keeps its
        // bookkeeping and its position.
        val sameMedia = lastMediaIdState.value == uiState.value.episodeId
        if (!sameMedia) {
            handledIds.clear()
            retryCountState.j(0)
        }
        lastMediaIdState.value = uiState.value.episodeId
        val resumeMs = uiState.value.resumeSeconds * 1000L
        // A pending resume wins, so resumeSeconds 42 starts at 42000 ms. Otherwise the same
        // episode continues from currentPosition (a negative value becomes 0), and a new episode
        // starts at 0.
        val startMs = if (resumeMs > 0L) resumeMs else if (sameMedia) player.currentPosition.coerceAtLeast(0L) else 0L
        val party = chatState.value
        // Set 700 ms ahead on the elapsedRealtime clock before the new item loads; with no party,
        // nothing is set.
        party?.ignoreRemoteUntil = SystemClock.elapsedRealtime() + 700L
        player.setMediaItem(MediaItem.fromUri(url), startMs)
        player.prepare()
        player.playWhenReady = true
        player.setPlaybackSpeed(AppUtils.loadPlayerPrefs(context).playbackSpeed ?: 1f)
        // Zeroing resumeSeconds stops a later run for the same episode from jumping back to the
        // old resume point.
        if (resumeMs > 0L && viewModel.uiState.value.resumeSeconds != 0) {
            val state = viewModel.uiState
            state.value = state.value.copy(resumeSeconds = 0)
        }
    }
}
