/*
 * Clears a shown message four seconds after launch. A null message ends the job at once, and a
 * message replaced during the wait is still cleared.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ClearMessageJob(
    private val messageState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (messageState.value == null) {
            return
        }
        delay(4000L)
        messageState.value = null
    }
}
