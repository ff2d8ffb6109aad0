package focusmemory

import androidx.compose.ui.focus.FocusRequester

/** The focus memory's effect: focuses the element when it matches what is remembered. */
class FocusRequestEffect(private val match: Boolean, private val requester: FocusRequester, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit.also { if (match) requester.requestFocus() }
}

/** The initial-focus effect: focuses the element once, when it first appears. */
class InitialFocusEffect(private val requester: FocusRequester, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit.also { requester.requestFocus() }
}
