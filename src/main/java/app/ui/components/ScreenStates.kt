package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import colors.textPrimary
import colors.textSecondary

/** A centred loading line. */
@Composable
fun showLoading(modifier: Modifier? = null) {
    Column(
        modifier = (modifier ?: Modifier).fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("در حال بارگذاری…", color = textSecondary, style = MaterialTheme.typography.bodyLarge)
    }
}

/** A centred message; the action button shows only when both its label and handler are given. */
@Composable
fun showMessageWithAction(message: String, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = textPrimary, style = MaterialTheme.typography.titleMedium)
        if (actionLabel != null && onAction != null) {
            Button(onClick = onAction) { Text(actionLabel) }
        }
    }
}

/** A screen's title line; nothing for a null title. */
@Composable
fun showCaption(text: String?) {
    if (text != null) Text(text, color = textPrimary, style = MaterialTheme.typography.headlineSmall)
}

/** A screen's title with an optional subtitle under it. */
@Composable
fun showHeader(title: String, subtitle: String?) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, color = textPrimary, style = MaterialTheme.typography.headlineSmall)
        if (subtitle != null) Text(subtitle, color = textSecondary, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A filter chip; the selected one is marked. */
@Composable
fun showChip(label: String, selected: Boolean, onClick: () -> Unit) {
    Surface(onClick = onClick) {
        Text(if (selected) "● $label" else label, color = if (selected) textPrimary else textSecondary)
    }
}
