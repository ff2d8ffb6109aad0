// Stands in for compose-ui's Key companion (the key constants) under its R8 name, as the watch
// screen's and the cast player's key handlers and the home poster's focus handler read it: a =
// Key equality; c/d = D-pad up/down, f/e = the forward and backward seek keys, which in the app's
// right-to-left layout are D-pad left and right (as its seek bar takes them), g = D-pad centre, i
// and s = Enter, p and I = media play/pause, t = media fast-forward. The cast handler's rewind key
// (its s) is Enter here, which it takes as play/pause first.
package m0

import android.view.KeyEvent

object a_2 {
    @JvmStatic fun a(key: Long, other: Long): Boolean = key == other

    @JvmField val c: Long = KeyEvent.KEYCODE_DPAD_UP.toLong()
    @JvmField val d: Long = KeyEvent.KEYCODE_DPAD_DOWN.toLong()
    @JvmField val e: Long = KeyEvent.KEYCODE_DPAD_RIGHT.toLong()
    @JvmField val f: Long = KeyEvent.KEYCODE_DPAD_LEFT.toLong()
    @JvmField val g: Long = KeyEvent.KEYCODE_DPAD_CENTER.toLong()
    @JvmField val i: Long = KeyEvent.KEYCODE_ENTER.toLong()
    @JvmField val s: Long = KeyEvent.KEYCODE_ENTER.toLong()
    @JvmField val p: Long = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE.toLong()
    @JvmField val I: Long = KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE.toLong()
    @JvmField val t: Long = KeyEvent.KEYCODE_MEDIA_FAST_FORWARD.toLong()
}
