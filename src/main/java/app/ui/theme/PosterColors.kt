/*
 * The score colour of the poster labels: the amber that their score chip is tinted with.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

val ScoreColor = Color(ThemeColors.whiteColor.toULong())
