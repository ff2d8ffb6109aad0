/*
 * Each time the owner's lifecycle reaches RESUMED, repeatOnLifecycle starts PlaybackDelayCoroutine
 * and cancels it when the lifecycle drops below RESUMED.
 */
package app.player.ui

import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleResumeCoroutine(
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val owner: app.player.ui.TvDetailViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = lifecycleOwner.lifecycle
        lifecycle.repeatOnLifecycle(
            androidx.lifecycle.Lifecycle.State.RESUMED,
            PlaybackDelayCoroutine(owner),
        )
    }
}
