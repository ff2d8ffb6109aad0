/*
 * The party sync's handle on the local player: whether it has media to sync (not idle) and its
 * position in seconds. Listener removal compares handles, so each attachment makes a new one.
 */
package playback

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class PlayerSession(val exoPlayer: ExoPlayer) {
    val isActive: Boolean get() = exoPlayer.playbackState != Player.STATE_IDLE

    fun positionSeconds(): Double = exoPlayer.currentPosition / 1000.0

    fun s(): Double = positionSeconds()
}
