// Stands in for compose-ui-graphics' Brush type under its R8 name, with merged statics: c =
// Color(Int) as a packed Long, a = RectangleShape.
package c0

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

abstract class p_2 {
    companion object {
        @JvmField
        val a: Shape = RectangleShape

        fun c(argb: Int): Long = argb.toLong() shl 32

        fun d(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()
    }
}
