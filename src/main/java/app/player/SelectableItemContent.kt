/*
 * Builds a full-width padded row for one selectable option, with its label on the left and, only
 * when the option is selected, a check mark tinted blueLight.
 */
package app.player

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

internal fun selectableItemContent(
    option: SelectableOption,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label the width that the 24 dp check icon leaves, so a long label
        // wraps to a second line, then stops, instead of pushing the icon out of the row.
        Text(option.label, Modifier.weight(1f), maxLines = 2, style = MaterialTheme.typography.bodyLarge)
        if (option.selected) {
            Icon(Icons.Rounded.Check, null, Modifier.size(24.dp), tint = ThemeColors.blueLight)
        }
    }
}
