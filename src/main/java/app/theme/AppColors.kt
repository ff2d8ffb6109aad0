package app.theme

import androidx.compose.ui.graphics.Color

/** The screens' text and accent colours, under the names the screens read them by. */
object AppColors {
    val TextPrimary = Color(0xFFF5F3FF)
    val TextSecondary = Color(0xCCFFFFFF)
    val Accent = Color(0xFF7C5CFF)
    val AccentBright = Color(0xFFB8A6FF)
    val Error = Color(0xFFFF6B6B)
}
