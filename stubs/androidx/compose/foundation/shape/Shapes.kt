// Stands in for androidx.compose.foundation.shape: shapes are plain values.
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val topStart: Dp, val topEnd: Dp = topStart, val bottomEnd: Dp = topStart, val bottomStart: Dp = topStart) : Shape

val CircleShape: Shape = RoundedCornerShape(Dp(50f))

/** A rounded shape given by percent of the size; the corner size is kept as a plain value. */
fun RoundedCornerShape(percent: Int): RoundedCornerShape = RoundedCornerShape(Dp(percent.toFloat()))

fun RoundedCornerShape(topEnd: Dp, bottomEnd: Dp): RoundedCornerShape = RoundedCornerShape(Dp(0f), topEnd, bottomEnd, Dp(0f))
