// Stands in for an R8-merged static class (not the support library): b = foundation's
// BorderStroke(width, color).
package android.support.v4.media.session

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object h_2 {
    @JvmStatic
    fun b(width: Float, color: Long): BorderStroke = BorderStroke(Dp(width), Color(color.toULong()))
}
