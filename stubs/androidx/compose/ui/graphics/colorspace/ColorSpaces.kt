// Stands in for Compose's colour-space types (ui-graphics, served only as an AAR); only sRGB is known.
package androidx.compose.ui.graphics.colorspace

class ColorSpace(val name: String)

object ColorSpaces {
    val Srgb = ColorSpace("sRGB IEC61966-2.1")
}
