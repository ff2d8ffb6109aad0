/*
 * Runs a per-episode task once a minute in the view model's scope until cancelled.
 */
package app.player.ui2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** While the flag was on at start, launches the periodic task for the current episode every 60 s. */
suspend fun periodicRefreshLoop(
    partyEnabled: MutableState<Boolean>,
    viewModel: PlayerViewModel,
) {
    if (!partyEnabled.value) return
    delay(PERIODIC_REFRESH_MS)
    while (true) {
        // The episode id is read fresh on each tick, and a null id skips that tick; each task is
        // its own coroutine, so a slow one does not delay the next tick.
        val id = viewModel.stateFlow.value.episodeId
        if (id != null) {
            viewModel.viewModelScope.launch {
                CreditConsumer(viewModel, id).consume()
            }
        }
        delay(PERIODIC_REFRESH_MS)
    }
}
