/*
 * Colours and screen paddings of the detail screen, under the names it reads them by; the text
 * colours are the app's own (AppColors).
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

val TextPrimary = AppColors.TextPrimary
val TextSecondary = AppColors.TextSecondary
val TextMuted = Color(0x99FFFFFF)
val BorderColor = Color(0x33FFFFFF)
val ShadowColor = Color(0x99000000)
val ScreenPaddingHorizontal = 48.dp
val ScreenPaddingVertical = 27.dp
