/*
 * Handles player errors in two tiers. Retryable failures reload the current URL at the same
 * position, at most twice per counter. Any other failure marks the URL as failed and switches the
 * view model to the highest-ranked lower quality that has not failed yet. When no such quality
 * exists, the error code name goes to errorState. retryCounter and failedUrls belong to the caller
 * and outlive this listener, and nothing here resets the counter.
 */
package app.player

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.player.ui2.PlayerViewModel
import app.player.ui2.TvPlayerState as PlayerUiState
import app.quality.QualityParser.parse as rank

class PlayerErrorListener(
    val exoPlayer: ExoPlayer,
    val failedUrls: MutableSet<String>,
    val viewModel: PlayerViewModel,
    val uiState: MutableState<PlayerUiState>,
    val retryCounter: MutableIntState,
    val noticeState: MutableState<String?>,
    val errorState: MutableState<String?>
) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        Log.e("TvPlayer", "Playback error: ${error.errorCodeName}", error)
        val current: PlayerUiState = uiState.value
        // This is null unless the cause is an HTTP response-code exception, so code 2004 without a
        // status is not retried.
        val status = (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode
        // Network failures and server errors are retried in place a couple of times
        if (when (error.errorCode) {
                2000, 2001, 2002 -> true
                2004 -> status != null && status >= 500
                else -> false
            }
            && retryCounter.intValue < 2
        ) {
            // Counter values 0 and 1 allow a retry, so the third qualifying error goes to the
            // fallback branch unless the caller resets the counter.
            retryCounter.intValue = retryCounter.intValue + 1
            noticeState.value = "\u0642\u0637\u0639 \u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u0645\u06cc\u200c\u06a9\u0646\u0645\u2026"
            val position = exoPlayer.currentPosition
            // With no URL the method returns here, after the counter and notice have already been
            // updated.
            val url = current.videoUrl ?: return
            // The item is rebuilt from the URL and restarted at the saved position rather than
            // from the start.
            exoPlayer.setMediaItem(
                MediaItem.fromUri(url),
                position
            )
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
        } else {
            // Otherwise fall back to the best lower quality that has not failed yet
            current.videoUrl?.let { failedUrls.add(it) }
            // The active entry is matched by URL; if none matches, force is null and the error is
            // reported.
            val active = current.qualities.firstOrNull { it.fileUrl == current.videoUrl }
            val force = active?.let {
                val activeRank = rank(active.quality)
                // If parse ranks qualities A > B > C, with A active and B already failed, only C
                // passes the filter and is chosen.
                current.qualities
                    .filter {
                        val fileUrl = it.fileUrl
                        fileUrl != null && !fileUrl.isBlank() && !failedUrls.contains(fileUrl) &&
                            rank(it.quality) < activeRank
                    }
                    .maxByOrNull { rank(it.quality) }
            }
            if (force?.fileUrl == null) {
                errorState.value = error.errorCodeName
                return
            }
            noticeState.value = "\u0627\u06cc\u0646 \u06a9\u06cc\u0641\u06cc\u062a \u0631\u0648\u06cc \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0627\u062c\u0631\u0627 \u0646\u0634\u062f\u061b \u0631\u0648\u06cc ${force.quality ?: "\u06a9\u06cc\u0641\u06cc\u062a \u067e\u0627\u06cc\u06cc\u0646\u200c\u062a\u0631"} \u0645\u06cc\u200c\u0631\u0648\u062f"
            // Only videoUrl changes in the view model state; this branch does not touch the player
            // itself.
            viewModel.stateFlow.value =
                viewModel.stateFlow.value.copy(videoUrl = force.fileUrl!!)
        }
    }
}
