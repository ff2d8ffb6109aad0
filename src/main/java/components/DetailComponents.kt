/*
 * Small building blocks of the detail screen: a genre chip, the info line (year, status, type,
 * country, episode count, duration, studio) and the action button (DialogComponents.showButton).
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.components.DialogComponents
import app.util.localizeDigits

@Composable
fun GenreChip(name: String) {
    Text(name)
}

/** The parts that are present, joined with a dot; an empty line is not drawn. */
@Composable
fun InfoRow(year: Int?, status: String?, type: String?, country: String?, episodeCount: Int?, duration: String?, studio: String?) {
    val parts = listOfNotNull(
        year?.toString()?.localizeDigits(),
        status?.takeIf { it.isNotBlank() },
        type?.takeIf { it.isNotBlank() },
        country?.takeIf { it.isNotBlank() },
        episodeCount?.takeIf { it > 0 }?.let { "$it قسمت".localizeDigits() },
        duration?.takeIf { it.isNotBlank() },
        studio?.takeIf { it.isNotBlank() },
    )
    if (parts.isNotEmpty()) Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { Text(parts.joinToString(" • ")) }
}

/** A button with an icon and a label: the one the screen focuses first is drawn as primary, a disabled one takes no focus. */
@Composable
fun PlayerButton(text: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier = Modifier, firstFocus: Boolean = false, enabled: Boolean = true) =
    DialogComponents.showButton(text, onClick, modifier as V.p_2, firstFocus, enabled, i0.e_2(icon.name), currentComposer, 0, 0)
