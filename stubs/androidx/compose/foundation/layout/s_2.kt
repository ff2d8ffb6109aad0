// Stands in for foundation-layout's BoxKt (second R8 name): e = maybeCachedBoxMeasurePolicy,
// a = Box(modifier).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.MeasurePolicy

object s_2 {
    @JvmStatic
    fun e(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicy = MeasurePolicy("Box")

    @JvmStatic
    fun a(modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) = Box(modifier)
}
