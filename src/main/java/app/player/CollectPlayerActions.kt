/*
 * Copies each action from the current party sync's action flow into a Compose state; it reads the
 * sync only once, and does nothing when none is set.
 */
package app.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import top.valromex.donghova.features.chat.data.PartyPlaybackSync

suspend fun collectPlayerActions(syncState: State<PartyPlaybackSync?>, actionState: MutableState<String?>) {
    syncState.value?.actionFlow?.collect { action ->
        actionState.value = action
    }
}
