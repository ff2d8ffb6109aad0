package colors

import app.theme.AppColors
import app.theme.TextMuted

/** The screens' text and accent colours, as the theme defines them. */
val textPrimary = AppColors.textPrimary
val textSecondary = AppColors.textSecondary
val textMuted = TextMuted
val accent = AppColors.accent
val gradientStart = AppColors.Accent
val gradientEnd = AppColors.AccentBright
