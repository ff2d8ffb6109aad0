/*
 * Suspending job that sets visibleState to false ten seconds after it starts, but only if four
 * state conditions all hold when it starts.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoHideFlagJob(
    private val visibleState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>,
    private val errorState: MutableState<PlayerError?>,
    private val dismissedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The conditions are read once, before the delay. Changing them during the wait does not
        // stop the hide; only cancelling the coroutine does.
        val shouldHide = visibleState.value &&
                enabledState.value &&
                errorState.value == null &&
                !dismissedState.value
        if (!shouldHide) {
            return
        }
        delay(10000L)
        visibleState.value = false
    }
}
