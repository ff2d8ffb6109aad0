package app.theme

import androidx.compose.ui.graphics.Color

/** The screens' text and accent colours, under both names the screens read them by. */
object AppColors {
    val TextPrimary = app.theme.TextPrimary
    val TextSecondary = TextMuted
    val Accent = app.theme.Accent
    val AccentBright = SelectedText
    val Error = Color(0xFFFF6B6B)
    @get:JvmName("accentColor")
    val accent = Accent
    @get:JvmName("accentSecondaryColor")
    val accentSecondary = AccentBright
    @get:JvmName("textPrimaryColor")
    val textPrimary = TextPrimary
    @get:JvmName("textSecondaryColor")
    val textSecondary = TextSecondary
}
