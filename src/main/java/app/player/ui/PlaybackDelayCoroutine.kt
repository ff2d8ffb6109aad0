/*
 * Loads watch history, waits 1500 ms, then loads it again; cancellation during the delay skips the
 * second load.
 */
package app.player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PlaybackDelayCoroutine(
    val owner: app.player.ui.TvDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.loadWatchHistory()
        delay(1500L)
        owner.loadWatchHistory()
    }
}
