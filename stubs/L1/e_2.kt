// Stands in for tv-material3's ClickableSurfaceDefaults under its R8 name: d = scale$default, a =
// border(border, focusedBorder), b = colors(container, content, focusedContainer, focusedContent,
// pressedContainer, pressedContent); the stand-in Surface draws none of them.
package L1

import androidx.compose.runtime.Composer

object e_2 {
    @JvmStatic
    fun d(focusedScale: Float, defaults: Int): Any? = focusedScale

    @JvmStatic
    fun a(border: b_2, focusedBorder: b_2, composer: Composer, changed: Int): Any? = focusedBorder

    @JvmStatic
    fun b(
        container: Long, content: Long, focusedContainer: Long, focusedContent: Long, pressedContainer: Long,
        pressedContent: Long, composer: Composer, changed: Int, defaults: Int,
    ): Any? = null
}
