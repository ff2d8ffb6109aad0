// Stands in for foundation-shape's RoundedCornerShapeKt under its R8 name: field a = CircleShape,
// b = RoundedCornerShape(size in dp).
package A

import androidx.compose.ui.unit.dp

object f_2 {
    @JvmField
    val a: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape

    @JvmStatic
    fun b(size: Float): androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(size.dp)
}
