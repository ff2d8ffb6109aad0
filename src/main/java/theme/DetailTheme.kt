/*
 * Colours and screen paddings of the detail screen, under the names it reads them by: the text
 * colours and the horizontal padding are the app theme's (app.theme), the rest is only here.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Dimens

val TextPrimary = app.theme.TextPrimary
val TextSecondary = AppColors.TextSecondary
val TextMuted = app.theme.TextMuted
val BorderColor = Color(0x33FFFFFF)
val ShadowColor = Color(0x99000000)
val ScreenPaddingHorizontal = Dimens.horizontalPadding.dp
val ScreenPaddingVertical = 27.dp
