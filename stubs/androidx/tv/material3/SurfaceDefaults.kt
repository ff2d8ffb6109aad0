// Stands in for tv-material3's ClickableSurfaceDefaults, ButtonDefaults (the same settings) and
// Border: shape, scale, border and colour settings of a clickable Surface or Button, kept as plain
// values (the stand-in Surface and Button draw none of them); LocalContentColor is not read.
package androidx.tv.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class Border(val border: BorderStroke, val inset: Dp = Dp(0f), val shape: Shape? = null)

typealias ButtonDefaults = ClickableSurfaceDefaults

val LocalContentColor = androidx.compose.runtime.compositionLocalOf { Color.Unspecified }

class Glow(val elevationColor: Color, val elevation: Dp)

class ClickableSurfaceColors(val containerColor: Color, val contentColor: Color, val focusedContainerColor: Color, val focusedContentColor: Color)

object ClickableSurfaceDefaults {
    fun shape(shape: Shape): Shape = shape
    fun scale(scale: Float = 1f, focusedScale: Float = 1.1f): Float = focusedScale
    fun border(border: Border? = null, focusedBorder: Border? = null): Border? = focusedBorder
    fun glow(glow: Glow? = null, focusedGlow: Glow? = null): Glow? = focusedGlow
    fun colors(
        containerColor: Color,
        contentColor: Color,
        focusedContainerColor: Color,
        focusedContentColor: Color,
    ) = ClickableSurfaceColors(containerColor, contentColor, focusedContainerColor, focusedContentColor)
}

/** Text with a letter spacing (the spacing is not kept; only the text reaches the tree). */
@androidx.compose.runtime.Composable
fun Text(
    text: String,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    color: Color = Color.Unspecified,
    letterSpacing: androidx.compose.ui.unit.TextUnit,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default,
) = Text(text, modifier, color, softWrap = softWrap, maxLines = maxLines, style = style)
