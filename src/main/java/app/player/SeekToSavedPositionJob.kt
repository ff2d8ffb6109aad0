/*
 * Seeks the player to a saved position after 400 ms, then sets the state to null so the seek runs
 * once; a null position ends the job without seeking.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SeekToSavedPositionJob(
    private val player: ExoPlayer,
    private val positionState: MutableState<Long?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The position is captured before the delay, so a change made during the wait is not used
        // for the seek.
        val savedPosition = positionState.value ?: return
        delay(400L)
        player.seekTo(savedPosition)
        positionState.value = null
    }
}
