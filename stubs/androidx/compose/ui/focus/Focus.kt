// Stands in for androidx.compose.ui.focus: FocusRequester, FocusState, FocusProperties and the
// focus modifiers. The host view (AndroidComposeView) moves focus and calls the callbacks.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.with

open class FocusRequester {
    companion object {
        /** Returned from a focus exit rule to keep focus where it is. */
        val Cancel = FocusRequester()
        val Default = FocusRequester()
    }

    /** The node this requester was attached to in the last composition. */
    internal var node: LayoutNode? = null

    fun requestFocus(): Boolean {
        val target = node ?: return false
        return target.owner?.requestFocus(target) ?: false
    }
}

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
}

data class FocusStateImpl(override val isFocused: Boolean, override val hasFocus: Boolean) : FocusState

interface FocusProperties {
    var canFocus: Boolean

    /** Where focus lands when it enters the node; the host moves focus in tree order, so unused. */
    var enter: (Any?) -> FocusRequester
        get() = { FocusRequester() }
        set(value) {}

    /** Directional focus targets: the runtime moves focus in tree order, so they are not consulted. */
    var down: FocusRequester
        get() = FocusRequester.Default
        set(value) {}

    var exit: (Any?) -> FocusRequester
        get() = { FocusRequester.Default }
        set(value) {}
}

class FocusRequesterElement(val requester: FocusRequester)
class FocusChangedElement(val onChanged: (FocusState) -> Unit)
class FocusPropertiesElement(val scope: (FocusProperties) -> Unit)

fun Modifier.focusRequester(focusRequester: FocusRequester): Modifier = with(FocusRequesterElement(focusRequester))
fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): Modifier = with(FocusChangedElement(onFocusChanged))
fun Modifier.focusProperties(scope: FocusProperties.() -> Unit): Modifier = with(FocusPropertiesElement(scope))

/** The direction focus moves in; the runtime moves focus in tree order, so it carries nothing. */
typealias FocusDirection = Any?
