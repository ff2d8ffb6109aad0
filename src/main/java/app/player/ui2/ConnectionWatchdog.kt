/*
 * Repeatedly resets a connection indicator by invoking the callback stored in a shared state.
 */
package app.player.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/** While the flag was on at start, calls the stored callback with false every 15 s. */
suspend fun connectionWatchdog(
    partyEnabledFlow: MutableState<Boolean>,
    messageSetter: State<(Boolean) -> Unit>,
) {
    if (!partyEnabledFlow.value) return
    delay(15000)
    while (true) {
        // The callback is read from the state on every tick, so a replaced callback is used next
        // time.
        messageSetter.value(false)
        delay(15000)
    }
}
