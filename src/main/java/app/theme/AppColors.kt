package app.theme

import androidx.compose.ui.graphics.Color

/** The screens' text and accent colours, under both names the screens read them by, and the theme's packed ones as colours. */
object AppColors {
    val TextPrimary = app.theme.TextPrimary
    val TextSecondary = TextMuted
    val Accent = app.theme.Accent
    val AccentBright = SelectedText
    val Error = Color(0xFFFF6B6B)
    val iconTint = TextMuted
    @get:JvmName("accentColor")
    val accent = Accent
    @get:JvmName("accentSecondaryColor")
    val accentSecondary = AccentBright
    @get:JvmName("textPrimaryColor")
    val textPrimary = TextPrimary
    @get:JvmName("textSecondaryColor")
    val textSecondary = TextSecondary
    val faintBlue = Color(ThemeColors.faintBlue.toULong())
    val darkBlue = Color(ThemeColors.darkBlue.toULong())
    val paleRose = Color(ThemeColors.paleRose.toULong())
    val textMuted = TextMuted
    val surface = theme.CardBg
    val outline = theme.CardBorder
    val highlight = SelectedText
    val success = Color(0xFF10B981)
    val shadow = theme.ShadowColor
}
