// Stands in for foundation-layout's RowKt under its R8 name: b = rowMeasurePolicy (a Row node).
package androidx.compose.foundation.layout

import androidx.compose.ui.node.MeasurePolicy

object Y_2 {
    private val row = MeasurePolicy("Row")

    @JvmStatic
    fun b(arrangement: Any?, verticalAlignment: Any?, composer: androidx.compose.runtime.Composer, changed: Int): MeasurePolicy = row
}
