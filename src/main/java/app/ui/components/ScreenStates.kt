package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.ui.ErrorView
import app.ui.LoadingView
import colors.textPrimary
import colors.textSecondary

/** A centred loading line. */
@Composable
fun showLoading(modifier: Modifier? = null) = LoadingView(modifier)

/** A centred message; the action button shows only when both its label and handler are given. */
@Composable
fun showMessageWithAction(message: String, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
    if (actionLabel != null && onAction != null) {
        ErrorView(message, actionLabel, onAction, null)
    } else {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(message, color = textPrimary, style = MaterialTheme.typography.titleMedium)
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
fun showChip(label: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Surface(onClick = onClick, modifier = modifier) {
        Text(if (selected) "● $label" else label, color = if (selected) textPrimary else textSecondary)
    }
}

/** A button; a disabled one takes no clicks, and [defaultFocused] puts the focus on it when it shows. */
@Composable
fun showButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, defaultFocused: Boolean = false) {
    val focus = remember { FocusRequester() }
    Surface(onClick = onClick, modifier = modifier.focusRequester(focus), enabled = enabled) {
        Text(text, color = textPrimary)
    }
    LaunchedEffect(Unit) { if (defaultFocused) focus.requestFocus() }
}
