/*
 * Colours and sizes of the side rail and the home rows; the colours are the app's (AppColors).
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val Accent = AppColors.Accent
val SelectedText = AppColors.AccentBright
val TextPrimary = AppColors.TextPrimary
val TextMuted = AppColors.TextSecondary
val FocusedSurface = Color(0xFF2A2440)
val RailCollapsedWidth = 88.dp
val RailExpandedWidth = 260.dp

object Dimens {
    /** Side padding of a screen's content, in dp. */
    const val horizontalPadding = 48f
    val posterSpacing = 14.dp
    val itemSpacing = 14.dp
}
