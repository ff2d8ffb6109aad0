/*
 * Requests focus on dismissCallback after a 60 ms pause. runCatching swallows any exception
 * requestFocus throws, such as when the requester is not yet attached.
 */
package app.player

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallbackJob(
    private val dismissCallback: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(60L)
        runCatching { dismissCallback.requestFocus() }
    }
}
