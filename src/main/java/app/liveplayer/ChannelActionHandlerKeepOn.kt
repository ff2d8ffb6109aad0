/*
 * The keep-screen-on mode (0) of ChannelActionHandler, moved here unchanged from
 * ChannelActionHandler.kt, whose other modes need a chat session's visibility and app.ui.ToggleState,
 * which exists nowhere. The live player's view calls it with its playing and buffering flags.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import androidx.media3.ui.PlayerView

class ChannelActionHandler(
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
            else -> error("ChannelActionHandler mode $mode stays in ChannelActionHandler.kt, out of the build")
        }
    }
}
