/*
 * After a 30 ms pause, moves focus to onRetry when offlineState is true and to onFallback
 * otherwise, but only if errorState is null at that moment.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ErrorRetryJob(
    private val errorState: MutableState<PlayerError?>,
    private val onRetry: FocusRequester,
    private val onFallback: FocusRequester,
    private val offlineState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(30L)
        val value = errorState.value
        // errorState is read after the delay, so its value then decides the outcome. A non-null
        // error ends the job without moving focus.
        if (value != null) return

        // Exceptions from requestFocus are swallowed, so focus stays where it was.
        runCatching {
            if (offlineState.value) {
                onRetry.requestFocus()
            } else {
                onFallback.requestFocus()
            }
        }
    }
}
