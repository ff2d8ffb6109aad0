// Stands in for ui-graphics' SolidColor and Color.Black under the renamed names graphics.SolidBrush
// and graphics.ColorUnpacker.
package graphics

import androidx.compose.ui.graphics.Color

class SolidBrush(color: Color)

object ColorUnpacker {
    val black = Color.Black
}
