// Stands in for compose-ui's focus modifiers under their R8 name: a = focusProperties(modifier,
// scope), the scope taking the properties under their R8 type a0.p_2; b = Modifier.focusRequester,
// c = Modifier.onFocusChanged.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier?, scope: (a0.p_2) -> Unit): V.p_2 =
        (modifier ?: Modifier).focusProperties { scope(object : a0.p_2, FocusProperties by this {}) } as V.p_2

    @JvmStatic
    fun b(modifier: Modifier, focusRequester: FocusRequester) = modifier.focusRequester(focusRequester)

    @JvmStatic
    fun c(modifier: Modifier, onFocusChanged: (FocusState) -> Any?) = modifier.onFocusChanged { onFocusChanged(it) }
}
