// Stands in for foundation-layout's Arrangement under its R8 name: g = spacedBy.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object k_2 {
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))

    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = g(space.toFloat())
}
