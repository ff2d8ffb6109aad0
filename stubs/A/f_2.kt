// Stands in for foundation-shape's RoundedCornerShapeKt under its R8 name: field a = CircleShape.
package A

object f_2 {
    @JvmField
    val a: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.CircleShape
}
