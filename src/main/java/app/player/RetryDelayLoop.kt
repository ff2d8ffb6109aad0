/*
 * Counts the RetryCounter down by one each second until it reaches zero or below, then calls
 * onFinished.
 */
package app.player

import app.state.RetryCounter
import kotlinx.coroutines.delay

class RetryDelayLoop(
    private val counter: RetryCounter,
    private val onFinished: () -> Unit
) {
    suspend operator fun invoke() {
        while (counter.count > 0) {
            delay(1000L)
            counter.count = counter.count - 1
        }
        onFinished.invoke()
    }
}
