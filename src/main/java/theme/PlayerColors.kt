/*
 * Colours and the font of the watch screen, under the names it reads them by: the accent is the
 * app theme's (app.theme), its light tone the theme's selected-text colour, the font the app's
 * default family.
 */
package theme

import androidx.compose.ui.graphics.Color

val Accent = app.theme.Accent
val AccentLight = app.theme.SelectedText
val AccentDark = Color(0xFFC2410C)
val GlowColor = Color(0x66F97316)
val AppFontFamily = app.theme.TextStyles.defaultFontFamily
