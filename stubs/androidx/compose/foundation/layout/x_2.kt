// Stands in for foundation-layout's BoxScopeInstance under an R8 name: field a, whose b(alignment)
// is Modifier.align on the empty modifier.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object x_2 {
    @JvmField
    val a: BoxScopeAlign = BoxScopeAlign()

    class BoxScopeAlign {
        fun b(alignment: Any?): Modifier = Modifier
    }
}
