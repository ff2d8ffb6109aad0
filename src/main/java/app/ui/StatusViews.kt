/*
 * Full-screen states of a screen: loading, and an error (or empty) message with a retry button.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import app.theme.TextMuted
import app.theme.TextPrimary

/** A centred "loading" line over the whole screen. */
@Composable
fun LoadingView(modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc\u2026", color = TextMuted, style = MaterialTheme.typography.bodyMedium)
    }
}

/** [message] with a button labelled [actionLabel] that calls [onRetry]. */
@Composable
fun ErrorView(message: String, actionLabel: String, onRetry: () -> Unit, modifier: Modifier?) {
    Column(
        (modifier ?: Modifier).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, color = TextPrimary, style = MaterialTheme.typography.titleMedium)
        Button(onClick = onRetry) {
            Text(actionLabel)
        }
    }
}
