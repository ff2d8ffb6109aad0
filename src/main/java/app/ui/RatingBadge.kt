package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.ThemeColors
import app.util.localizeDigits
import java.util.Locale

/** A star and the rating with one decimal, for example "★ ۸.۵". */
@Composable
fun RatingBadge(rating: Double, modifier: Modifier) {
    Text("\u2605 " + String.format(Locale.US, "%.1f", rating).localizeDigits(), modifier = modifier, color = Color(ThemeColors.paleYellow.toULong()), style = MaterialTheme.typography.labelSmall)
}
