// Stands in for androidx.compose.foundation's clickable, focusable and scroll modifiers.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.with

class ClickableElement(val enabled: Boolean, val onClick: () -> Unit)
class FocusableElement(val enabled: Boolean)

fun Modifier.clickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = with(ClickableElement(enabled, onClick))
fun Modifier.focusable(enabled: Boolean = true): Modifier = with(FocusableElement(enabled))

/** focusGroup: the runtime moves focus in tree order, so a group changes nothing. */
fun Modifier.focusGroup(): Modifier = this

/** Scrolling: every child is laid out and reachable by focus, so nothing scrolls. */
fun Modifier.horizontalScroll(state: Any?): Modifier = this

@androidx.compose.runtime.Composable
fun rememberScrollState(): Any? = null
