// Stands in for compose-ui-graphics' Color under its R8 name: a boxed packed colour, and the
// Companion constants f (Transparent), c (White), b (Black), g (Unspecified), and b(alpha, color) =
// copy(alpha).
package c0

class u_2(@JvmField val a: Long) {
    val color: androidx.compose.ui.graphics.Color get() = androidx.compose.ui.graphics.Color(a.toULong())

    companion object {
        @JvmField val f: Long = 0L
        @JvmField val c: Long = 0xFFFFFFFFL shl 32
        @JvmField val b: Long = 0xFF000000L shl 32
        @JvmField val g: Long = 16L

        fun b(alpha: Float, color: Long): Long =
            androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha).value.toLong()
    }
}
