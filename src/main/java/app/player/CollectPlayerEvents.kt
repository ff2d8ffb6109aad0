package app.player

import androidx.compose.runtime.MutableState
import top.valromex.donghova.features.chat.data.PartyPlaybackSync

suspend fun collectPlayerEvents(syncState: MutableState<PartyPlaybackSync?>, viewModel: PlayerViewModel) {
    // The sync is read once; with none, this returns immediately, and a later replacement is not
    // followed.
    syncState.value?.eventFlow?.collect { event ->
        viewModel.handlePartyEvent(event)
    }
}
