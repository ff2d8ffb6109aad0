// Stands in for ui-graphics' ColorKt under an R8-merged name: c = Color(Int), d = Color(Long), both
// giving the packed value.
package c0

import androidx.compose.ui.graphics.Color

object p_2 {
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()
}
