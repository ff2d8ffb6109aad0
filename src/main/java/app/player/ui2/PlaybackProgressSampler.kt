/*
 * Polls the player every 150 ms, publishing position and buffered position to Compose state and
 * updating the speed estimator's sample and estimate. Each pass stores the new sample before
 * comparing it with the previous one. The loop runs until its coroutine is cancelled.
 */
package app.player.ui2

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import analytics.WatchSessionTracker as SpeedEstimator
import kotlinx.coroutines.delay

/**
 * Samples playback position/buffered position and feeds the speed estimator.
 */
internal class PlaybackProgressSampler(
    private val player: ExoPlayer,
    private val speedEstimator: SpeedEstimator,
    private val positionTracker: MutableLongState,
    private val bufferTracker: MutableLongState,
) {
    suspend fun run() {
        while (true) {
            val playerPosition = player.currentPosition
            positionTracker.longValue = playerPosition
            val bufferedPosition = player.bufferedPosition
            bufferTracker.longValue = bufferedPosition

            val currentPosition = positionTracker.longValue
            val isPlaying = player.isPlaying
            val playbackSpeed = player.playbackParameters.speed
            val now = SystemClock.elapsedRealtime()

            // Playback has started: clear the pending marker.
            if (speedEstimator.awaitingPlayback && isPlaying) {
                speedEstimator.pendingSince = null
                speedEstimator.awaitingPlayback = false
            }

            // Previous values are read here, before this pass's sample overwrites them.
            val state = speedEstimator.state
            val hadSample = state.seeded
            val prevPosition = state.lastPosition
            val prevTime = state.lastElapsed
            val prevPlaying = state.lastPlaying
            state.seeded = true
            state.lastPosition = currentPosition
            state.lastElapsed = now
            state.lastPlaying = isPlaying

            // Progress only accumulates when the player was playing at the previous sample.
            if (hadSample && prevPlaying) {
                val deltaTime = now - prevTime
                // Non-positive gaps, or gaps over 2000 ms, add nothing.
                if (deltaTime > 0 && deltaTime <= 2000L) {
                    val deltaPos = currentPosition - prevPosition
                    if (deltaPos > 0) {
                        val speed = if (playbackSpeed > 0f) playbackSpeed.toDouble() else 1.0
                        // An advance beyond speed times elapsed plus 500 ms is ignored. Example at
                        // 1.0x over 150 ms: a 300 ms advance passes (limit 650) and adds 150 ms,
                        // since progress time is capped at elapsed time. The estimate tops out at
                        // 40000 ms.
                        if (deltaPos <= speed * deltaTime + 500L) {
                            val progressTime =
                                (deltaPos.toDouble() / speed).coerceAtMost(deltaTime.toDouble())
                            state.estimate = (state.estimate + progressTime).coerceAtMost(40 * 1000.0)
                        }
                    }
                }
            }
            delay(150L)
        }
    }
}
