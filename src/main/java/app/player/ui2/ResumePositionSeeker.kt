/*
 * Seeks the player to a saved position after a 400 ms wait, then clears it.
 */
package app.player.ui2

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

/** Resumes playback at the previously played position after a short settle delay. */
internal class ResumePositionSeeker(
    private val player: ExoPlayer,
    private val positionState: MutableState<Long?>,
) {
    suspend fun run() {
        val savedPosition = positionState.value ?: return
        delay(400L)
        player.seekTo(savedPosition)
        // Cleared afterwards, so a second run returns early.
        positionState.value = null
    }
}
