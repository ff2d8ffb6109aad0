/*
 * Waits 80 ms, then calls requester.b() and swallows any exception it throws; cancellation during
 * the wait skips the call.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedActionCoroutine(
    private val requester: a0.v_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(80L)
        kotlin.runCatching { requester.b() }
    }
}
