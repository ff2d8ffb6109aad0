/*
 * Handles key events for a vertical list. It counts every key press, and turns only Up or Down
 * presses into a one-step move through selectAdjacentItem, passing along the focus index and item
 * count.
 */
package app.liveplayer

import android.view.KeyEvent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

internal class ChannelKeyHandler(
    private val counter: MutableIntState,
    private val onDirection: (Int) -> Unit,
    private val focusedIndex: MutableState<Int>,
    private val itemCount: MutableState<Int>,
) : Function1<Any?, Boolean> {
    override fun invoke(argument: Any?): Boolean {
        val event = (argument as ComposeKeyEvent).nativeKeyEvent
        // Every key-down press increments the counter, including keys that are then ignored.
        if (event.action == KeyEvent.ACTION_DOWN) counter.intValue = counter.intValue + 1
        // Key-up and other actions are not consumed, so they go on to other handlers.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val key = androidx.compose.ui.input.key.Key(event.keyCode)
        if (key != androidx.compose.ui.input.key.Key.DirectionDown &&
            key != androidx.compose.ui.input.key.Key.DirectionUp
        ) return false
        // Down maps to +1 and Up to -1, and returning true marks the event as consumed.
        val direction = if (key == androidx.compose.ui.input.key.Key.DirectionDown) 1 else -1
        selectAdjacentItem(onDirection, focusedIndex, itemCount, direction)
        return true
    }
}
