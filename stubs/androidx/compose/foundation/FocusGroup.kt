// Stands in for foundation's Modifier.focusGroup(): the host reports hasFocus for any node whose
// subtree holds the focused node, so a group needs no mark of its own.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

fun Modifier.focusGroup(): Modifier = this
