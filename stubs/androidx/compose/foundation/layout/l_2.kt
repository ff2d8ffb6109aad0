// Stands in for foundation-layout's Arrangement (second R8 name): b = Top, g = spacedBy(dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object l_2 {
    @JvmField
    val b: Arrangement.Vertical = Arrangement.Top

    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
