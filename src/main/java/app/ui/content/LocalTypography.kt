package app.ui.content

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The app's own text styles for list rows and badges. */
class AppTypography(
    val title: TextStyle = TextStyle.Default,
    val caption: TextStyle = TextStyle.Default,
    val badge: TextStyle = TextStyle.Default,
    val label: TextStyle = TextStyle.Default,
)

val LocalTypography = staticCompositionLocalOf { AppTypography() }
