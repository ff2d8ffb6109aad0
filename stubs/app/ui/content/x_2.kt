// Stands in for material3's ShapeDefaults under an R8 name: a..e = ExtraSmall, Small, Medium,
// Large, ExtraLarge.
package app.ui.content

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object x_2 {
    @JvmField val a = RoundedCornerShape(Dp(4f))
    @JvmField val b = RoundedCornerShape(Dp(8f))
    @JvmField val c = RoundedCornerShape(Dp(12f))
    @JvmField val d = RoundedCornerShape(Dp(16f))
    @JvmField val e = RoundedCornerShape(Dp(28f))
}
