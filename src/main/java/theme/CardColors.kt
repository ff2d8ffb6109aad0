package theme

import androidx.compose.ui.graphics.Color

/** Fill and border of the entry cards. */
val CardBg = Color(0xFF151A2B)
val CardBorder = Color(0xFF2A3150)
