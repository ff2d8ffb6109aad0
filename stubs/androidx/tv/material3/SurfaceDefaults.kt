// Stands in for tv-material3's ClickableSurfaceDefaults, Border and Glow: the looks a Surface is
// given, kept as plain values (the stand-in Surface draws nothing).
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class Border(val border: BorderStroke, val inset: Dp = Dp(0f), val shape: Shape? = null)

class Glow(val elevationColor: Color, val elevation: Dp)

object ClickableSurfaceDefaults {
    data class Looks(val values: Map<String, Any?>)

    fun shape(shape: Shape): Looks = Looks(mapOf("shape" to shape))

    fun colors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        focusedContainerColor: Color = Color.Unspecified,
        focusedContentColor: Color = Color.Unspecified,
    ): Looks = Looks(mapOf("container" to containerColor, "content" to contentColor,
        "focusedContainer" to focusedContainerColor, "focusedContent" to focusedContentColor))

    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f): Looks = Looks(mapOf("scale" to scale, "focusedScale" to focusedScale))

    fun border(border: Border? = null, focusedBorder: Border? = null): Looks =
        Looks(mapOf("border" to border, "focusedBorder" to focusedBorder))

    fun glow(glow: Glow? = null, focusedGlow: Glow? = null): Looks = Looks(mapOf("glow" to glow, "focusedGlow" to focusedGlow))
}
