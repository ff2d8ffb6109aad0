/*
 * After a 30 ms pause, and only when no owner is given, focus goes to one requester or the other
 * depending on the flag. Any exception from the focus request is swallowed.
 */
package app.player.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal class DelayedAction(
    private val owner: PlayerPanel?,
    private val onSuccess: FocusRequester,
    private val onFailure: FocusRequester,
    private val flag: MutableState<Boolean>,
) {
    suspend fun run() {
        delay(30L)
        run {
            if (owner != null) return@run
            try {
                if (flag.value) onSuccess.requestFocus() else onFailure.requestFocus()
            } catch (t: Throwable) {
                // focus request failures are ignored
            }
        }
    }
}
