/*
 * Waits 60 milliseconds in a coroutine, then dismisses the popup controller, swallowing any
 * exception the dismissal throws.
 */
package app.player

import app.popup.PopupController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedTask(
    private val controller: PopupController,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(60L)
        runCatching { controller.dismiss() }
    }
}
