package app.compose

import androidx.compose.runtime.Composable
import androidx.tv.material3.Text

/** Title line above a row. */
@Composable
fun SectionHeader(title: String) {
    Text(title)
}
