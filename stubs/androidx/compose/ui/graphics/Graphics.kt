// Stands in for androidx.compose.ui.graphics' Color, Brush and Shape: plain values (Color packed as
// in compose: ARGB in the high 32 bits).
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong) {
    fun copy(alpha: Float): Color =
        Color((value and 0x00ffffff_00000000UL) or (((alpha * 255 + 0.5f).toLong() and 0xff).toULong() shl 56))

    companion object {
        val Black = Color(0xFF000000)
        val White = Color(0xFFFFFFFF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10UL)
    }
}

/** Color(Long) and Color(Int) of compose: the ARGB value in the high 32 bits. */
fun Color(color: Long): Color = Color((color.toULong() and 0xffffffffUL) shl 32)
fun Color(color: Int): Color = Color(color.toLong())

abstract class Brush : c0.p_2() {
    companion object {
        fun verticalGradient(vararg colorStops: Pair<Float, Color>): Brush = Gradient(colorStops.map { it.second })
        fun verticalGradient(colors: List<Color>): Brush = Gradient(colors)
        fun horizontalGradient(vararg colorStops: Pair<Float, Color>): Brush = Gradient(colorStops.map { it.second })
        fun horizontalGradient(colors: List<Color>): Brush = Gradient(colors)
    }
}

class Gradient(val colors: List<Color>) : Brush()

interface Shape

val RectangleShape: Shape = object : Shape {}
