// Stands in for androidx.compose.foundation's clickable and focusable modifiers.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.with

class ClickableElement(val enabled: Boolean, val onClick: () -> Unit)
class FocusableElement(val enabled: Boolean)

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = with(ClickableElement(enabled, onClick))
fun Modifier.focusable(enabled: Boolean = true): Modifier = with(FocusableElement(enabled))

/** focusGroup: the runtime moves focus in tree order, so a group changes nothing. */
fun Modifier.focusGroup(): Modifier = this
