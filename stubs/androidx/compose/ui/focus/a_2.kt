// Stands in for compose-ui's focus modifiers under their R8 name: b = Modifier.focusRequester,
// c = Modifier.onFocusChanged.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, focusRequester: FocusRequester) = modifier.focusRequester(focusRequester)

    @JvmStatic
    fun c(modifier: Modifier, onFocusChanged: (FocusState) -> Any?) = modifier.onFocusChanged { onFocusChanged(it) }
}
