// Stands in for androidx.compose.foundation.shape: shapes are plain values.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val topStart: Dp, val topEnd: Dp = topStart, val bottomEnd: Dp = topStart, val bottomStart: Dp = topStart) : Shape

val CircleShape: Shape = RoundedCornerShape(Dp(50f))
