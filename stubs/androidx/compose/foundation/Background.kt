// Stands in for androidx.compose.foundation's background and border modifiers, and BorderStroke:
// drawing only, so they modify nothing.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class BorderStroke(val width: Dp, val color: Color)

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = this
fun Modifier.border(width: Dp, color: Color, shape: Shape): Modifier = this
