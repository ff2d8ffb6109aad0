package app.player

import J.J0_2
import app.state.StateUtils
import kotlinx.coroutines.flow.update
import top.valromex.donghova.features.chat.data.PartyState

internal class FlagUpdater(
    private val state: J0_2<Any?>,
    private val chatState: J0_2<Any?>,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Non-zero branches mirror d() into state. When d() is false, chatState is also cleared if
        // it is currently true.
        if (branch != 0) {
            val result = value as a0.z_2
            state.value = result.d()
            if (!result.d() && StateUtils.isTrue(chatState))
                chatState.value = false
            return
        }
        val flag = value as Boolean
        state.value = flag
        (chatState.value as PartyState?)?.let { party ->
            party.chatOpen = flag
            // Opening the chat zeroes the unread count. Closing it leaves the count unchanged.
            if (flag)
                party.state.update { partyState -> partyState.copy(unreadCount = 0) }
        }
    }
}
