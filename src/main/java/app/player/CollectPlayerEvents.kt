/*
 * Passes each event from the current party sync's event flow to the view model's load, suspending
 * until that flow ends; returns at once if no sync is set.
 */
package app.player

import androidx.compose.runtime.State
import app.player.ui2.PlayerViewModel
import top.valromex.donghova.features.chat.data.PartyPlaybackSync

suspend fun collectPlayerEvents(syncState: State<PartyPlaybackSync?>, viewModel: PlayerViewModel) {
    syncState.value?.eventFlow?.collect { event ->
        viewModel.load(event)
    }
}
