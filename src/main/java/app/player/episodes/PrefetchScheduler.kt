/*
 * Brings a given episode into focus. When its id is not yet in fetchedIds, it first asks for the
 * episode's data, then retries focus until the observable currentId and isBusy report that
 * episode.
 */
package app.player.episodes

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class PrefetchScheduler {

    /**
     * One FocusRequester per episode id, created on first use and reused by later schedule calls.
     */
    val locks = HashMap<Int, FocusRequester>()
    @JvmField
    val fetchedIds = HashSet<Int>()

    val currentId = mutableIntStateOf(-1)
    val isBusy = mutableStateOf(false)

    suspend fun schedule(episodeId: Int, onPrefetch: suspend (Int) -> Unit) {
        if (!fetchedIds.contains(episodeId)) {
            onPrefetch(episodeId)
            var attempts = 0
            // Give the prefetch up to eight frames to register the id.
            while (!fetchedIds.contains(episodeId) && attempts < 8) {
                attempts++
                withFrameNanos { }
            }
        }

        // Retry focusing until the target reports itself as current.
        for (i in 0 until 12) {
            runCatching {
                locks.getOrPut(episodeId) { FocusRequester() }.requestFocus()
            }
            withFrameNanos { }
            if (isBusy.value && currentId.intValue == episodeId) break
            // Without success the loop makes twelve passes, each one frame plus 30 ms. That adds
            // up to roughly 360 ms of delays before it gives up silently.
            delay(30)
        }
    }
}
