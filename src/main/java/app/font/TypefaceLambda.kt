/*
 * Callback holder whose kind picks the body. The receiver argument is accepted but never stored.
 */
package app.font

import u0.C0_2

class TypefaceLambda(val kind: Int, receiver: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val setting = arg as FontSetting
                // Formats a setting as its quoted key, a space and its value.
                return "'" + setting.key() + "' " + setting.value()
            }
            1 -> {
                val node = arg as Y.f_2
                val action: C0_2
                // Nodes whose e.q is false have their whole subtree skipped. Otherwise field r is
                // cleared and traversal goes on.
                if (!node.e.q) {
                    action = C0_2.SkipSubtreeAndContinueTraversal
                } else {
                    node.r = null
                    action = C0_2.ContinueTraversal
                }
                return action
            }
            else -> {
                // Any argument of the right type yields true, and any other type throws
                // ClassCastException.
                arg as o0.n_2
                return true
            }
        }
    }
}
