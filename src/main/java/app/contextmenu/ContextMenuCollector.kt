/*
 * Runs ContextMenuLoader for every pointer gesture, and on each press sets the menu status to
 * OpenStatus at the press position.
 */
package app.contextmenu

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private class ContextMenuCollector(private val menuState: ContextMenuState) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        val onDown: (Offset) -> Unit = { position -> menuState.status.value = OpenStatus(position) }
        scope.awaitEachGesture(ContextMenuLoader(onDown))
    }
}
