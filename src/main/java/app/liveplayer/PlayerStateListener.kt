/*
 * Copies ExoPlayer events into shared Compose state for the UI, and restarts a live stream that
 * fell behind its window rather than showing an error.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.BehindLiveWindowException

class PlayerStateListener(
    val errorMessage: MutableState<String?>,
    val buffering: MutableState<Boolean>,
    val playing: MutableState<Boolean>,
    val tracks: MutableState<Tracks>,
    val player: ExoPlayer,
) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        playing.value = isPlaying
    }

    override fun onPlaybackStateChanged(state: Int) {
        // Idle counts as buffering only while no error is set, so a player idle after a failure
        // shows the message, while one idle during a restart shows the spinner.
        buffering.value = state == Player.STATE_BUFFERING ||
            (state == Player.STATE_IDLE && errorMessage.value == null)
        if (state == Player.STATE_READY) {
            errorMessage.value = null
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Seeks to the default position, then prepares again; the error message stays null.
        if (error.cause is BehindLiveWindowException || error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            player.seekToDefaultPosition()
            player.prepare()
        } else {
            buffering.value = false
            errorMessage.value = "پخش این شبکه ممکن نشد؛ اتصال اینترنت را بررسی کنید"
        }
    }

    override fun onTracksChanged(data: Tracks) {
        tracks.value = data
    }
}
