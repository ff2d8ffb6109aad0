/*
 * When enabled at launch, calls the callback with false every 15 s until cancelled. The lambda is
 * re-read from callbackState on each tick, so a replaced callback takes effect at the next call.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryCallbackJob(
    private val enabledState: MutableState<Boolean>,
    private val callbackState: MutableState<(Boolean) -> Unit>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabledState.value) {
            return
        }
        while (true) {
            delay(15000L)
            callbackState.value(false)
        }
    }
}
