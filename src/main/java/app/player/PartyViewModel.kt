/*
 * Holds the watch party session for a screen, with at most one PartyPlaybackSync in syncState.
 * Joining a room closes the previous sync, then builds a new WatchPartyClient and sync on
 * viewModelScope and starts their jobs. pendingSyncFlow mirrors the state flow of whichever sync
 * is current and falls back to null when there is none. A room code from the saved "party"
 * argument is joined on creation with autoSync off, and leaveRoom and onCleared close the sync.
 */
package app.player

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import top.valromex.donghova.features.chat.data.PartyApi
import top.valromex.donghova.features.chat.data.PartyPlaybackSync
import top.valromex.donghova.features.chat.data.PartyTokenProvider
import top.valromex.donghova.features.chat.data.WatchPartyClient

@HiltViewModel
class PartyViewModel @Inject constructor(
    private val api: PartyApi,
    private val factory: PartyTokenProvider,
    saved: SavedStateHandle,
) : ViewModel() {

    private val syncState = MutableStateFlow<PartyPlaybackSync?>(null)
    val syncFlow: StateFlow<PartyPlaybackSync?> = syncState.asStateFlow()

    // Follows the state of whichever party is currently joined
    @OptIn(ExperimentalCoroutinesApi::class)
    val pendingSyncFlow = syncState
        .flatMapLatest { sync -> sync?.state ?: flowOf(null) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val createUi = MutableStateFlow(TvPartyCreateUi())
    val createUiFlow: StateFlow<TvPartyCreateUi> = createUi.asStateFlow()

    init {
        // A missing argument becomes an empty string and is skipped by the blank check; the value
        // is URL-decoded as UTF-8, so "ab%20c" becomes "ab c".
        val party = URLDecoder.decode(saved.get<String>("party") ?: "", "UTF-8")
        if (party.isNotBlank()) joinRoom(party, autoSync = false)
    }

    fun joinRoom(roomCode: String, autoSync: Boolean) {
        // Joining the room already joined returns early, keeping its connection and collectors
        // instead of reconnecting.
        if (roomCode.isBlank() || syncState.value?.roomCode == roomCode) return
        syncState.value?.close()
        val client = WatchPartyClient(
            roomCode,
            viewModelScope,
            factory.client,
            factory.tokenCache.value,
            factory.tokenRefresher.value,
            factory::freshToken,
        )
        val created = PartyPlaybackSync(
            roomCode,
            viewModelScope,
            client,
            autoSync,
        )
        // The sync is published before its jobs start, so pendingSyncFlow switches to the new
        // sync's state first.
        syncState.value = created
        // The client keeps a single connection job; the sync tracks its own collector jobs
        if (client.connectJob == null) {
            client.connectJob = viewModelScope.launch { client.runConnection() }
        }
        created.jobs.add(viewModelScope.launch { created.collectMessages() })
        created.jobs.add(viewModelScope.launch { created.collectConnectionState() })
    }

    fun leaveRoom() {
        syncState.value?.close()
        // Setting null makes pendingSyncFlow emit null and lets the same room code be joined again
        // later.
        syncState.value = null
    }

    override fun onCleared() {
        syncState.value?.close()
    }
}
