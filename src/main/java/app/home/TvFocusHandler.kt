package app.home

import O1.d_2
import androidx.compose.runtime.MutableState
import app.compose.PosterItem
import m0.a_2
import m0.b_2
import m0.c_2

/** Event callback writing into [focusState]; behaviour is chosen by [kind]. */
class TvFocusHandler(val focusState: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 returns Unit; any other kind returns whether the event was consumed.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Remembers the anime of the focused poster, if it has one.
            0 -> {
                val p = (p1 as PosterItem).anime
                // A null anime keeps the previous value rather than clearing it.
                if (p != null) focusState.value = p
            }
            // Sets the flag once on the first key-down of either key; only that press is consumed.
            else -> {
                val event = (p1 as b_2).a
                // The state must already hold a Boolean; a null value makes this cast throw. After
                // the flag is set, every later key passes through.
                return if (!(focusState.value as Boolean) && c_2.L(event) == 2 &&
                    (a_2.a(d_2.b(event.keyCode), a_2.g) || a_2.a(d_2.b(event.keyCode), a_2.i))
                ) {
                    focusState.value = true
                    true
                } else {
                    false
                }
            }
        }
        return Unit
    }
}
