package colors

import androidx.compose.ui.graphics.Color

/** The screens' text and accent colours. */
val textPrimary = Color(0xFFF5F5F7)
val textSecondary = Color(0xFFB8BCC8)
val textMuted = Color(0xFF7C8190)
val accent = Color(0xFFF59E0B)
val gradientStart = Color(0xFFF59E0B)
val gradientEnd = Color(0xFFFBBF24)
