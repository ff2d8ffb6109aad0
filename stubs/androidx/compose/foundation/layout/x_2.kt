// Stands in for foundation-layout's BoxScopeInstance under an R8 name: field a, whose b(alignment)
// is Modifier.align on the empty modifier; merged with ColumnKt: a(arrangement, alignment, composer,
// changed) = columnMeasurePolicy.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

object x_2 {
    @JvmField
    val a: BoxScopeAlign = BoxScopeAlign()

    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, composer: androidx.compose.runtime.Composer, changed: Int) =
        A_2.a(arrangement, alignment, composer, changed)

    class BoxScopeAlign {
        fun b(alignment: Any?): Modifier = Modifier
    }
}
