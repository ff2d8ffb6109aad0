/*
 * Moves focus to the given requester after a short pause unless loading is in progress; focus
 * failures are swallowed.
 */
package app.liveplayer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

suspend fun delayedRetryAction(loadingFlag: MutableState<Boolean>, action: FocusRequester) {
    if (loadingFlag.value) return
    delay(30)
    runCatching { action.requestFocus() }
}
