/*
 * Raises the flag for 3.5 seconds, then lowers it; cancellation during the wait leaves it raised.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun flashIndicatorFlag(flashFlag: MutableState<Boolean>) {
    flashFlag.value = true
    delay(3500)
    flashFlag.value = false
}
