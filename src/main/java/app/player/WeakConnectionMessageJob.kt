/*
 * While connecting, with quality options present and no error message, shows a fixed
 * weak-connection hint at 8 s and then every 20 s until the coroutine is cancelled.
 */
package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WeakConnectionMessageJob(
    private val connectingState: MutableState<Boolean>,
    private val retryState: MutableState<PlayerUiState>,
    private val messageErrorState: MutableState<String?>,
    private val messageState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The three checks run once, at launch; later state changes do not stop the loop.
        if (!connectingState.value) {
            return
        }
        if (retryState.value.qualityOptions == null) {
            return
        }
        if (messageErrorState.value != null) {
            return
        }
        // Repeat the hint while the connection stays slow
        while (true) {
            delay(8000L)
            messageState.value = "اتصال ضعیف است؛ کمی صبر کنید یا از منو کیفیت را کمتر کنید"
            delay(12000L)
        }
    }
}
