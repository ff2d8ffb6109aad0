package app.genre

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import anime.model.Genre
import colors.textPrimary
import colors.textSecondary
import format.localizeDigits
import androidx.compose.ui.unit.dp

/** One genre tile: its name and how many titles it holds. */
@Composable
fun GenreCard(genre: Genre, onClick: () -> Unit) {
    Surface(onClick = onClick) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(genre.name, color = textPrimary, style = MaterialTheme.typography.titleMedium)
            Text("${localizeDigits(genre.count.toString())} عنوان", color = textSecondary)
        }
    }
}
