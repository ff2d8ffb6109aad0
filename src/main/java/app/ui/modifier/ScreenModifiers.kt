package app.ui.modifier

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The padding around a tab's content. */
fun Modifier.screenPadding(): Modifier = padding(horizontal = 28.dp, vertical = 20.dp)

/** A full screen's padding. */
fun Modifier.screenContainer(): Modifier = padding(horizontal = 28.dp, vertical = 20.dp)
