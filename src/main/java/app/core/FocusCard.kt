package app.core

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.tv.material3.Surface

/** A card that takes focus and is clicked with OK. */
@Composable
fun FocusCard(onClick: () -> Unit, modifier: Modifier, content: @Composable BoxScope.() -> Unit) {
    Surface(onClick = onClick, modifier = modifier, content = content)
}
