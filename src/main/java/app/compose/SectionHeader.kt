package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.AppColors

/** Title above a row of cards. */
@Composable
fun SectionHeader(title: String) {
    Text(title, modifier = Modifier.padding(start = 14.dp, top = 6.dp), color = AppColors.textPrimary, maxLines = 1, style = MaterialTheme.typography.titleMedium)
}
