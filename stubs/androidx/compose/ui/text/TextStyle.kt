// Stands in for androidx.compose.ui.text's TextStyle and the text value types (FontWeight,
// TextAlign, TextOverflow): plain values, nothing is measured.
package androidx.compose.ui.text

open class TextStyle {
    companion object {
        val Default = TextStyle()
    }
}
