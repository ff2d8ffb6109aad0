/*
 * The subtitles-off kind (14) of PlayerCallbacks, moved here from PlayerCallbacks.kt, whose other
 * kinds need kotlinx-serialization internals and menu, preference and party types found nowhere.
 * It turns the watch screen's subtitles off, keeps that as the track choice and closes the panels.
 */
package app.player.episodes

import androidx.compose.runtime.MutableState
import app.player.ui2.PlayerViewModel as UiPlayerViewModel
import top.valromex.donghova.features.player.data.TrackChoice
import top.valromex.donghova.features.playerprofile.data.TrackChange

/** Runs one of several callbacks, chosen by [kind], on [receiver] and [payload]. */
class PlayerCallbacks(
    private val receiver: Any?,
    private val payload: Any?,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        else -> {
            val viewModel = receiver as UiPlayerViewModel
            val uiState = viewModel.stateFlow
            // Turn subtitles off and store that choice in the track preferences.
            uiState.value = uiState.value.copy(subtitleSource = "off")
            // With no saved subtitle choice, a default TrackChoice is used. The preference change
            // is applied between switching the mode off and clearing the selected subtitle and its
            // cues.
            val choice = uiState.value.choices.track ?: TrackChoice()
            viewModel.dispatchAction(TrackChange(choice.copy(true), false, false))
            uiState.value = uiState.value.copy(activeSubtitleId = null, subtitleCues = emptyList())
            (payload as MutableState<List<Any?>>).value = emptyList()
            Unit
        }
    }
}
