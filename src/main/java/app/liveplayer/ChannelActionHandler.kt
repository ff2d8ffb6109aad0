/*
 * Handles a single-argument callback in three ways, chosen by mode, and casts the argument to the
 * type that mode expects. Mode 0 sets a player view's keep-screen-on flag, mode 1 updates chat
 * visibility, and any other mode follows a toggle.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView
import app.ui.ToggleState
import kotlinx.coroutines.flow.update
import top.valromex.donghova.features.chat.data.ChatSession

private class ChannelActionHandler(
    private val mode: Int,
    private val keepOn: MutableState<Boolean>,
    private val syncSuppressed: MutableState<Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (mode) {
            0 -> {
                val player = argument as PlayerView
                // The screen stays on if either state is true, and syncSuppressed must hold a
                // Boolean in this mode.
                player.keepScreenOn = keepOn.value || syncSuppressed.value as Boolean
            }
            1 -> {
                val active = argument as Boolean
                keepOn.value = active
                // In this mode the second state holds the chat session.
                val session = syncSuppressed.value as ChatSession?
                if (session != null) {
                    session.isVisible = active
                    // When the chat becomes visible, its unread count is reset to zero. Hiding it
                    // leaves the count unchanged.
                    if (active) {
                        session.state.update { it.copy(unreadCount = 0) }
                    }
                }
            }
            else -> {
                val toggle = argument as ToggleState
                keepOn.value = toggle.isActive
                // Turning the toggle off also clears syncSuppressed if it was set. Turning it on
                // leaves syncSuppressed as it is.
                if (!toggle.isActive && syncSuppressed.value as Boolean) syncSuppressed.value = false
            }
        }
    }
}
