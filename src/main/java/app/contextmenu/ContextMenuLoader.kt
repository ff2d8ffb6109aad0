/*
 * Handles one context-menu gesture: it consumes the change returned by c, passes its position to
 * onDown, then waits for the release.
 */
package app.contextmenu

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.support.c

class ContextMenuLoader(private val onDown: (Offset) -> Unit) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(scope: AwaitPointerEventScope) {
        // Reports where the press happened, then waits for the pointer to go up or be cancelled.
        val down = scope.c()
        down.consume()
        onDown(down.position)
        val up = scope.waitForUpOrCancellation(PointerEventPass.Main)
        // waitForUpOrCancellation returns null when the gesture is cancelled, so only a real
        // release is consumed.
        up?.consume()
    }
}
