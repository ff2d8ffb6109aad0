// Stands in for an R8-merged class; j = Brush.horizontalGradient$default(mask, colors), m =
// Brush.verticalGradient(colors).
package E4

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object c_2 {
    @JvmStatic
    fun j(mask: Int, colors: List<c0.u_2>): c0.p_2 = Brush.horizontalGradient(colors.map { Color(it.a.toULong()) })

    @JvmStatic
    fun m(colors: List<c0.u_2>): c0.p_2 = Brush.verticalGradient(colors.map { Color(it.a.toULong()) })
}
