// Stands in for foundation-layout's ColumnKt under its R8 name: a = columnMeasurePolicy.
package androidx.compose.foundation.layout

import androidx.compose.ui.node.MeasurePolicy

object A_2 {
    @JvmStatic
    fun a(arrangement: Any?, alignment: Any?, composer: androidx.compose.runtime.Composer, changed: Int): MeasurePolicy = MeasurePolicy("Column")
}
