package app.player

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoHideTask(val controller: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait briefly so the focus target has time to attach first.
        delay(60L)
        // The target may not be attached yet; a failed focus request is ignored
        runCatching { controller.requestFocus() }
    }
}
