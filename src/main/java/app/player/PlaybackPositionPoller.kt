/*
 * Polls the ExoPlayer every 250 ms in a loop that ends only when its coroutine is cancelled. Each
 * pass copies the current and buffered positions into Compose state and accumulates watched time
 * in the tracker's sample. On the first pass that finds the player playing while awaitingPlayback
 * is set, it also clears the tracker's pending start. The new reading replaces the sample before
 * it is compared with the saved previous values.
 */
package app.player

import android.os.SystemClock
import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tracking.WatchTimeTracker
import kotlin.math.min

class PlaybackPositionPoller(
    private val player: ExoPlayer,
    private val bandwidthMeter: WatchTimeTracker,
    private val positionState: MutableLongState,
    private val bufferedState: MutableLongState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val currentPosition = player.currentPosition
            positionState.longValue = currentPosition
            bufferedState.longValue = player.bufferedPosition
            val capturedPosition = positionState.longValue
            val isPlaying = player.isPlaying
            val playbackSpeed = player.playbackParameters.speed
            val now = SystemClock.elapsedRealtime()
            val realtimeSpeed = bandwidthMeter
            val wasPlaying = realtimeSpeed.awaitingPlayback

            if (wasPlaying && isPlaying) {
                realtimeSpeed.pendingStart = null
                realtimeSpeed.awaitingPlayback = false
            }

            val sample = realtimeSpeed.sample
            val previousPlaying = sample.wasPlaying
            val prev = sample.lastPositionMs
            val prevTime = sample.lastRealtimeMs
            val hadPrevious = sample.hasSample
            // The old values were saved above. Overwriting them now makes every poll the baseline
            // for the next one, whether or not it counted.
            sample.hasSample = true
            sample.lastPositionMs = capturedPosition
            sample.lastRealtimeMs = now
            sample.wasPlaying = isPlaying

            // Add the real time actually watched since the last poll, ignoring jumps
            // that are larger than the playback speed allows (seeks)
            if (hadPrevious && previousPlaying) {
                // Gaps of zero, negative or over 2000 ms are not counted.
                val elapsed = now - prevTime
                if (elapsed > 0L && elapsed <= 2000L) {
                    val advanced = capturedPosition - prev
                    if (advanced > 0L) {
                        // A speed of zero or less falls back to 1.0, so the division below never
                        // divides by zero.
                        val effectiveSpeed = if (playbackSpeed > 0f) playbackSpeed.toDouble() else 1.0
                        // Example: an elapsed 250 ms at speed 2.0 allows up to 1000 ms of advance.
                        // An advance of 800 ms adds min(400, 250) = 250 ms of watched time.
                        if (advanced.toDouble() <= elapsed * effectiveSpeed + 500L) {
                            val watched = min(advanced / effectiveSpeed, elapsed.toDouble()) + sample.watchedMs
                            val upperBound = 40 * 1000.0
                            // The running total is capped at 40 000 ms.
                            sample.watchedMs = if (watched > upperBound) upperBound else watched
                        }
                    }
                }
            }

            delay(250L)
        }
    }
}
