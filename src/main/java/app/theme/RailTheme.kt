/*
 * Colours and sizes of the side rail, the cards and the home rows.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val Accent = Color(0xFFF97316)
val SelectedText = Color(0xFFFBBB24)
val TextPrimary = Color(0xFFF1F5F9)
val TextMuted = Color(0xFF94A3B8)
val FocusedSurface = Color(0xFF1E2235)
val RailCollapsedWidth = 88.dp
val RailExpandedWidth = 260.dp

object Dimens {
    /** Side padding of a screen's content, in dp. */
    const val horizontalPadding = 48f
    /** Top and bottom padding of a screen's content, in dp. */
    const val verticalPadding = 28f
    val posterSpacing = 14.dp
    val itemSpacing = 14.dp
    val screenPaddingHorizontal = 48.dp
    val screenPaddingVertical = 28.dp
    val posterWidth = 150.dp
    val gridSpacing = 14.dp
}
