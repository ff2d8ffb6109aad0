/*
 * Clears a visible flag after eight seconds; a flag already false returns at once.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedHideFlag(visibleFlag: MutableState<Boolean>) {
    if (visibleFlag.value) {
        delay(8000)
        visibleFlag.value = false
    }
}
