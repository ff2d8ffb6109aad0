package focusmemory

import androidx.compose.ui.focus.FocusRequester

/** The focus memory's effect: moves focus to the element when it matches what is remembered. */
class FocusRequestEffect(private val match: Boolean, private val requester: FocusRequester, private val completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (match) requester.requestFocus()
        return Unit
    }
}

/** The initial-focus effect: moves focus to the element once, when it first appears. */
class InitialFocusEffect(private val requester: FocusRequester, private val completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        requester.requestFocus()
        return Unit
    }
}
