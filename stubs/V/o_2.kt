// Stands in for androidx.compose.ui.Modifier.Companion under its R8 name. Callers also type plain
// modifiers as o_2, so it is the widest modifier type here; a is the empty modifier.
package V

interface o_2 : androidx.compose.ui.Modifier {
    companion object {
        @JvmField
        val a: p_2 = androidx.compose.ui.Modifier
    }
}
