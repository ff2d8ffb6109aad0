/*
 * Clears a shown message after four seconds and does nothing when no message is set.
 */
package app.player.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class MessageClearer(
    private val message: MutableState<String?>,
) {
    suspend fun run() {
        if (message.value != null) {
            delay(4000)
            message.value = null
        }
    }
}
