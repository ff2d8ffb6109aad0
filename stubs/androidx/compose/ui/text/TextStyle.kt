// Stands in for androidx.compose.ui.text's TextStyle and the text value types (FontWeight,
// TextAlign, TextOverflow): plain values, nothing is measured.
package androidx.compose.ui.text

open class TextStyle {
    open fun copy(
        color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        drawStyle: androidx.compose.ui.graphics.drawscope.DrawStyle? = null,
        shadow: androidx.compose.ui.graphics.Shadow? = null,
        fontWeight: androidx.compose.ui.text.font.FontWeight? = null,
    ): TextStyle = copyValues(color, drawStyle, shadow, fontWeight)

    companion object {
        val Default = TextStyle()
    }
}
