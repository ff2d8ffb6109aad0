/*
 * Hides visible controls after 10 s when ready, not seeking and playerRef is null; these are
 * checked only before the delay.
 */
package app.player.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun autoHideControls(
    playerRef: PlayerPanel?,
    controlsVisible: MutableState<Boolean>,
    isReady: MutableState<Boolean>,
    isSeeking: MutableState<Boolean>
) {
    if (!controlsVisible.value || !isReady.value || playerRef != null || isSeeking.value) return
    delay(10000L)
    controlsVisible.value = false
}
