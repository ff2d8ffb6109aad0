/*
 * Repeatedly posts a fixed weak-connection hint into a shared message state until the calling
 * coroutine is cancelled.
 */
package app.player.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * Shows a weak-connection hint after 8 s and then every 20 s, as long as the flag was on,
 * a video URL was set and no error was shown when the loop started.
 */
suspend fun connectionWarningLoop(
    partyEnabledFlow: MutableState<Boolean>,
    stateFlow: State<TvPlayerState>,
    errorFlow: MutableState<String?>,
    messageFlow: MutableState<String?>,
) {
    // Each condition is read only once; later changes to the flag, URL or error do not stop the
    // loop.
    if (!partyEnabledFlow.value) return
    if (stateFlow.value.videoUrl == null) return
    if (errorFlow.value != null) return
    delay(8000)
    while (true) {
        messageFlow.value =
            "\u0627\u062a\u0635\u0627\u0644 \u0636\u0639\u06cc\u0641 \u0627\u0633\u062a\u061b \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0627\u0632 \u0645\u0646\u0648 \u06a9\u06cc\u0641\u06cc\u062a \u0631\u0627 \u06a9\u0645\u062a\u0631 \u06a9\u0646\u06cc\u062f"
        // 12 s plus the following 8 s gives the 20 s between hints.
        delay(8000 + 4000)
        delay(8000)
    }
}
