// Stands in for foundation-layout's RowKt (second R8 name): b = rowMeasurePolicy.
package androidx.compose.foundation.layout

import androidx.compose.ui.node.MeasurePolicy

object a0_2 {
    @JvmStatic
    fun b(arrangement: Any?, alignment: Any?, composer: androidx.compose.runtime.Composer, changed: Int): MeasurePolicy = MeasurePolicy("Row")
}
