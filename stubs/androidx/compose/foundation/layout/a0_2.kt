// Stands in for foundation-layout's RowKt (second R8 name): b = rowMeasurePolicy, a = weight(1f) in a
// row with the receiver folded (weights change no node).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.MeasurePolicy

object a0_2 {
    @JvmStatic
    fun b(arrangement: Any?, alignment: Any?, composer: androidx.compose.runtime.Composer, changed: Int): MeasurePolicy = MeasurePolicy("Row")

    @JvmStatic
    fun a(): Modifier = Modifier
}
