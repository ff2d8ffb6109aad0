package app.home

import J.G0_2
import O1.d_2
import app.player.ui2.bumpInteraction as registerKeyPress
import app.compose.PosterItem
import app.ui.tv.DpadActions
import m0.a_3 as a_2
import m0.b_2
import m0.c_2
import o0.y_2

/** Event callback whose behaviour is chosen by [kind]; [target] is what the callback acts on. */
class TvKeyHandler(val kind: Int, var target: Any?) : (Any?) -> Any? {
    /**
     * The no-arg form is kind 3 with no target, which does nothing until a target is set.
     */
    constructor() : this(3, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds 1 and 2 return a Boolean that says whether the event was consumed; other kinds
        // return Unit.
        when (kind) {
            // Opens the clicked poster.
            0 -> (target as (String) -> Unit).invoke((arg as PosterItem).route)
            // Reports every key-down; the event is never consumed.
            1 -> {
                val event = (arg as b_2).a
                // Only value 2 is reported, so a press is counted once rather than also on
                // release.
                if (c_2.L(event) == 2) registerKeyPress(target as G0_2)
                return false
            }
            // Routes key-downs to the matching handler; a missing handler leaves the event unconsumed.
            2 -> {
                val event = (arg as b_2).a
                return if (c_2.L(event) == 2) {
                    val f = target as DpadActions
                    // The key code is converted once so every comparison below uses the same
                    // value.
                    val k = d_2.b(event.keyCode)
                    when {
                        a_2.a(k, a_2.p) -> f.onUp?.invoke() ?: false
                        a_2.a(k, a_2.n) -> f.onDown?.invoke() ?: false
                        a_2.a(k, a_2.o) -> f.onLeft?.invoke() ?: false
                        a_2.a(k, a_2.s) -> f.onRight?.invoke() ?: false
                        a_2.a(k, a_2.t) -> f.onMenu?.invoke() ?: false
                        // Either of two keys triggers onSelect.
                        a_2.a(k, a_2.q) || a_2.a(k, a_2.u) -> f.onSelect?.invoke() ?: false
                        else -> {
                            if (!a_2.a(k, a_2.r)) a_2.a(k, a_2.v)
                            false
                        }
                    }
                } else false
            }
            // Copies the focus flag onto the target.
            else -> (target as y_2?)?.c = arg as Boolean
        }
        // Kind 0 and the focus-flag kind reach here and return Unit, not a Boolean.
        return Unit
    }
}
