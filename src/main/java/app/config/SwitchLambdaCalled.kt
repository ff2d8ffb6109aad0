/*
 * The kinds of SwitchLambda that built code calls, moved here unchanged from SwitchLambda.kt, whose
 * other kinds need kotlinx-serialization internals and the font factory: 6 and 7 set up the
 * navigation arguments "name" and "party" (NavGraphBuilder), 28 is the watch screen's on/off label.
 */
package app.config

import x1.S_2
import x1.Y_2
import x1.i_2

/** One function object whose behaviour is selected by [kind]. */
class SwitchLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            6 -> {
                val builder = arg as i_2
                // Kinds 6 and 7 run the same steps on the builder's nested argument object.
                val type: S_2 = Y_2.i
                val argument = builder.a
                argument.c = type
                argument.d = ""
                argument.b = true
                Unit
            }
            7 -> {
                val builder = arg as i_2
                val type: S_2 = Y_2.i
                val argument = builder.a
                argument.c = type
                argument.d = ""
                argument.b = true
                Unit
            }
            // The Boolean picks one of two fixed labels.
            28 -> if (arg as Boolean) "\u0631\u0648\u0634\u0646" else "\u062e\u0627\u0645\u0648\u0634"
            else -> error("SwitchLambda kind $kind stays in SwitchLambda.kt, out of the build")
        }
    }
}
