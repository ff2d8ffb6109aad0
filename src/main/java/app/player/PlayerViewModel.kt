/*
 * Holds the player screen's UI state and starts loading an episode as soon as the view model is
 * created, taking the id and party flag from the saved state. Loading and subtitle fetching run as
 * coroutine blocks in viewModelScope that write back into uiState. Only the latest load is kept,
 * because a new load cancels the previous job. Selecting a subtitle records it as active first, so
 * a fetch that finishes after a later selection does not overwrite the cues.
 */
package app.player

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import top.valromex.donghova.features.player.data.PlayerApi
import top.valromex.donghova.features.player.data.SubtitleEntry
import top.valromex.donghova.features.player.data.SubtitleSettings

@HiltViewModel
class PlayerViewModel @Inject constructor(
    val api: PlayerApi,
    val analytics: Analytics,
    @param:ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private var loadJob: Job? = null
    /**
     * A missing id becomes an empty string instead of null before it is URL-decoded.
     */
    private val videoId = URLDecoder.decode(savedStateHandle.get<String>("id").orEmpty(), "UTF-8")
    val uiState: MutableStateFlow<PlayerUiState> = MutableStateFlow(
        PlayerUiState(subtitleSettings = SubtitleSettings.fromContext(context)),
    )
    val state: StateFlow<PlayerUiState> = uiState.asStateFlow()
    /**
     * Any non-blank party value turns party mode on; a missing or blank value leaves it off.
     */
    val isParty = savedStateHandle.get<String>("party").orEmpty().isNotBlank()

    /**
     * init runs after the property initialisers above it, so videoId, uiState and loadJob already
     * exist when the load starts.
     */
    init {
        loadVideo(videoId)
    }

    fun loadVideo(id: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(block = EpisodeLoader(this, id))
    }

    fun selectSubtitle(entry: SubtitleEntry) {
        // An entry without an id is ignored, which leaves the active subtitle and its cues
        // unchanged.
        val subtitleId = entry.id ?: return
        uiState.value = uiState.value.copy(activeSubtitleId = subtitleId)
        viewModelScope.launch(block = SubtitleFetcher(this, subtitleId))
    }
}
