/*
 * Function object that calls ChatScreen again with its captured room code, read-only flag, room
 * state, modifier and click callback, passing along the composer it receives.
 */
package app.chat.ui

import runtime.ComposeContext
import runtime.Snapshots
import view.ViewModifier

/**
 * Calls [ChatScreen] again with the captured arguments and the updated changed flags.
 */
internal class ChatScreenRenderer(
    private val roomCode: String,
    private val readOnly: Boolean,
    private val roomState: RoomState,
    private val modifier: ViewModifier,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : (ComposeContext, Int) -> Unit {
    override fun invoke(composer: ComposeContext, changed: Int) {
        // Bit 0x01 is always set on the captured flags before Snapshots.updateFlags transforms
        // them.
        val flags = Snapshots.updateFlags(changedFlags or 0x01)
        ChatScreen(roomCode, readOnly, roomState, modifier, onClick, composer, flags)
    }
}
