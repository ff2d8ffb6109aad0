// Stands in for foundation-layout's BoxKt under its R8 name: e = the Box measure policy (a Box node),
// a = Box(modifier).
package androidx.compose.foundation.layout

import androidx.compose.ui.node.MeasurePolicy

object p_2 {
    private val box = MeasurePolicy("Box")

    @JvmStatic
    fun e(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicy = box

    @JvmStatic
    fun a(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) = Box(modifier)
}
