// Stands in for Compose's androidx.compose.ui.graphics.Color (ui-graphics, served only as an AAR):
// an sRGB colour packed as ARGB in a Long, with the channel getters and the factories called here.
package androidx.compose.ui.graphics

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

@JvmInline
value class Color(val value: Long) {
    val alpha: Float get() = ((value shr 24) and 0xFF) / 255f
    val red: Float get() = ((value shr 16) and 0xFF) / 255f
    val green: Float get() = ((value shr 8) and 0xFF) / 255f
    val blue: Float get() = (value and 0xFF) / 255f

    companion object {
        val Transparent = Color(0L)
    }
}

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f, colorSpace: ColorSpace = ColorSpaces.Srgb): Color {
    fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
    return Color((channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue))
}
