/*
 * Waits 60 ms, then dismisses, swallowing any exception from dismiss.
 */
package app.player

import app.util.DismissCallback
import kotlinx.coroutines.delay

internal suspend fun DismissCallback.call() {
        delay(60L)
        runCatching { dismiss() }
    }
