// Stands in for tv-material3's ClickableSurfaceDefaults under its R8 name: d = scale$default, a =
// border, b = colors; the stand-in Surface draws none of them.
package L1

object e_2 {
    @JvmStatic fun d(focusedScale: Float, defaults: Int): Any? = null
    @JvmStatic fun a(border: b_2, focusedBorder: b_2, composer: Any?, changed: Int): Any? = null
    @JvmStatic fun b(container: Long, content: Long, focusedContainer: Long, focusedContent: Long, pressedContainer: Long,
        pressedContent: Long, composer: Any?, changed: Int, defaults: Int): Any? = null
}
