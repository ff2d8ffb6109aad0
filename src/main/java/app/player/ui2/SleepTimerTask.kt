/*
 * Ticks a sleep timer once per second, then pauses the player, sets pauseRequested, resets
 * uiController to 0 and clears the timer.
 */
package app.player.ui2

import android.os.SystemClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal suspend fun runSleepTimer(
    player: ExoPlayer,
    remainingTime: MutableLongState,
    countdown: MutableLongState,
    pauseRequested: MutableState<Boolean>,
    uiController: MutableIntState
) {
    if (remainingTime.longValue <= 0L) return
    while (true) {
        // remainingTime is an elapsedRealtime deadline, so one 3000 ms ahead ends after about
        // three ticks.
        countdown.longValue = remainingTime.longValue - SystemClock.elapsedRealtime()
        if (countdown.longValue <= 0L) break
        delay(1000L)
    }
    player.pause()
    pauseRequested.value = true
    uiController.intValue = 0
    remainingTime.longValue = 0L
}
