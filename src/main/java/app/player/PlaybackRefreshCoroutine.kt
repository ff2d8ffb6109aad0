package app.player

import J.J0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PlaybackRefreshCoroutine(
    private val enabledState: J0_2<Boolean>,
    private val viewModel: PlayerViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flag is checked only once, at start. Turning it off later does not stop the loop; only
     * cancelling the calling scope does.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabledState.value)
            return
        delay(60_000L)
        // Re-launches the episode refresh once a minute for as long as this effect is active.
        while (true) {
            // Each tick reads the current episode id, so a switch is picked up on the next minute.
            // A null id skips that tick.
            viewModel.uiState.value.episodeId?.let { id ->
                viewModel.viewModelScope.launch(block = EpisodeRefreshCoroutine(viewModel, id))
            }
            delay(60_000L)
        }
    }
}
