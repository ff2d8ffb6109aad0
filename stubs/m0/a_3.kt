// Stands in for compose-ui's Key companion (the key constants) as the home key handler's build
// renamed it (the same R8 name m0.a_2 there, with other letters than the players' build): a = Key
// equality; p/n/o/s = D-pad up/down/left/right, t = menu, q = D-pad centre, u = Enter, r = back,
// v = escape.
package m0

import android.view.KeyEvent

object a_3 {
    @JvmStatic fun a(key: Long, other: Long): Boolean = key == other

    @JvmField val p: Long = KeyEvent.KEYCODE_DPAD_UP.toLong()
    @JvmField val n: Long = KeyEvent.KEYCODE_DPAD_DOWN.toLong()
    @JvmField val o: Long = KeyEvent.KEYCODE_DPAD_LEFT.toLong()
    @JvmField val s: Long = KeyEvent.KEYCODE_DPAD_RIGHT.toLong()
    @JvmField val t: Long = KeyEvent.KEYCODE_MENU.toLong()
    @JvmField val q: Long = KeyEvent.KEYCODE_DPAD_CENTER.toLong()
    @JvmField val u: Long = KeyEvent.KEYCODE_ENTER.toLong()
    @JvmField val r: Long = KeyEvent.KEYCODE_BACK.toLong()
    @JvmField val v: Long = KeyEvent.KEYCODE_ESCAPE.toLong()
}
