// Stands in for androidx.compose.ui.input.key: the key event (wrapping android.view.KeyEvent),
// its key and type, and the onKeyEvent/onPreviewKeyEvent modifiers.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier
import androidx.compose.ui.with

/**
 * Compose's KeyEvent is a value class over the native event; here it is an open class compared by
 * identity.
 */
open class KeyEvent(val nativeKeyEvent: android.view.KeyEvent)

@JvmInline
value class Key(val keyCode: Long) {
    companion object {
        val DirectionUp = Key(android.view.KeyEvent.KEYCODE_DPAD_UP.toLong())
        val DirectionDown = Key(android.view.KeyEvent.KEYCODE_DPAD_DOWN.toLong())
        val DirectionLeft = Key(android.view.KeyEvent.KEYCODE_DPAD_LEFT.toLong())
        val DirectionRight = Key(android.view.KeyEvent.KEYCODE_DPAD_RIGHT.toLong())
        val DirectionCenter = Key(android.view.KeyEvent.KEYCODE_DPAD_CENTER.toLong())
        val Enter = Key(android.view.KeyEvent.KEYCODE_ENTER.toLong())
    }
}

@JvmInline
value class KeyEventType(val value: Int) {
    companion object {
        val Unknown = KeyEventType(0)
        val KeyUp = KeyEventType(1)
        val KeyDown = KeyEventType(2)
    }
}

val KeyEvent.key: Key get() = Key(nativeKeyEvent.keyCode.toLong())

val KeyEvent.type: KeyEventType
    get() = when (nativeKeyEvent.action) {
        android.view.KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        android.view.KeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }

class KeyHandlerElement(val preview: Boolean, val handler: (KeyEvent) -> Boolean)

fun Modifier.onKeyEvent(onKeyEvent: (KeyEvent) -> Boolean): Modifier = with(KeyHandlerElement(false, onKeyEvent))
fun Modifier.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEvent) -> Boolean): Modifier =
    with(KeyHandlerElement(true, onPreviewKeyEvent))

/** The key of an android.view.KeyEvent key code. */
fun Key(nativeKeyCode: Int): Key = Key(nativeKeyCode.toLong())
