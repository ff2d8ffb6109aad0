package app.player

import J.J0_2
import app.state.StateUtils

internal class FlagUpdater(
    private val state: J0_2<Any?>,
    private val chatState: J0_2<Any?>,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Branch 0 (the chat opened or closed) moved to PartySessionKinds.kt (built).
        // Non-zero branches mirror d() into state. When d() is false, chatState is also cleared if
        // it is currently true.
        val result = value as a0.z_2
        state.value = result.d()
        if (!result.d() && StateUtils.isTrue(chatState))
            chatState.value = false
    }
}
