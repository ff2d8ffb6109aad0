// Stands in for androidx.compose.ui.graphics' Color, Brush, Shape and BlendMode: plain values
// (Color packed as in compose: ARGB in the high 32 bits).
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong) {
    fun copy(alpha: Float): Color =
        Color((value and 0x00ffffff_00000000UL) or (((alpha * 255 + 0.5f).toLong() and 0xff).toULong() shl 56))

    val alpha: Float get() = ((value shr 56) and 0xffUL).toFloat() / 255f
    val red: Float get() = ((value shr 48) and 0xffUL).toFloat() / 255f
    val green: Float get() = ((value shr 40) and 0xffUL).toFloat() / 255f
    val blue: Float get() = ((value shr 32) and 0xffUL).toFloat() / 255f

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

/** Color from 0..1 channels; only sRGB is known here. */
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f,
    colorSpace: androidx.compose.ui.graphics.colorspace.ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb): Color {
    fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
    return Color((channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue))
}

abstract class Brush : c0.p_2() {
    companion object {
        fun verticalGradient(vararg colorStops: Pair<Float, Color>): Brush = Gradient(colorStops.map { it.second })
        fun verticalGradient(colors: List<Color>): Brush = Gradient(colors)
        fun horizontalGradient(colors: List<Color>): Brush = Gradient(colors)
        fun linearGradient(colors: List<Color>): Brush = Gradient(colors)
    }
}

class Gradient(val colors: List<Color>) : Brush()

interface Shape

val RectangleShape: Shape = object : Shape {}


data class Shadow(val color: Color, val offset: androidx.compose.ui.geometry.Offset, val blurRadius: Float)

enum class StrokeJoin { Miter, Round, Bevel }

enum class BlendMode { SrcOver, DstIn }
