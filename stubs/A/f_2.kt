// Stands in for foundation-shape's RoundedCornerShapeKt under its R8 name: field a and a() =
// CircleShape, b = RoundedCornerShape(size).
package A

object f_2 {
    @JvmField
    val a: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape

    @JvmStatic
    fun a(): androidx.compose.ui.graphics.Shape = a

    @JvmStatic
    fun b(size: Float): androidx.compose.ui.graphics.Shape =
        androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(size))
}
