// Stands in for ui-graphics' Brush.Companion gradient factories under an R8-merged name: j =
// horizontalGradient$default(mask, colors), m = verticalGradient(colors).
package F0

import androidx.compose.ui.graphics.Brush

object G_2 {
    @JvmStatic
    fun j(mask: Int, colors: List<c0.u_2>): Brush = Brush.horizontalGradient(colors.map { it.color })

    @JvmStatic
    fun m(colors: List<c0.u_2>): Brush = Brush.verticalGradient(colors.map { it.color })
}
