/*
 * Holds the TV detail screen state in one MutableStateFlow that the view model and its job classes
 * write directly, and exposes it read-only as uiState. Loading starts at construction. Choosing a
 * season launches an episode load tagged with that season's index. A digit-entry mode, held in
 * jump, lets the user type an episode number that later resolves into a track selection.
 */
package app.player.episodes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import anime.model.DigitBuffer
import app.anime.repo.AnimeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import top.valromex.donghova.features.anime.data.AnimeApi
import top.valromex.donghova.features.favorites.data.FavoritesApi
import top.valromex.donghova.features.player.data.PlayerApi

@HiltViewModel
class PlayerViewModel @Inject constructor(
    internal val repo: AnimeRepository,
    internal val playerApi: PlayerApi,
    internal val favoritesApi: FavoritesApi,
    internal val animeApi: AnimeApi,
    saved: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing slug falls back to an empty string before URL decoding, so slug is never null.
     */
    internal val slug: String = URLDecoder.decode(
        saved.get<String>("slug") ?: "",
        "UTF-8",
    )

    internal val state = MutableStateFlow(TvDetailState())
    internal val uiState: StateFlow<TvDetailState> = state.asStateFlow()
    /**
     * Counter stamped into each FocusRequest, so selecting the same index twice still gives a
     * distinct value, e.g. FocusRequest(3, 1) then FocusRequest(3, 2).
     */
    private var seq = 0L

    init {
        startLoading()
    }

    /** Flips the favorite flag at once and sends it; ToggleFavoriteJob puts it back if that fails. */
    fun toggleFavorite() {
        val current = state.value
        val detail = current.detail ?: return
        state.value = current.copy(isFavorite = !current.isFavorite)
        viewModelScope.launch { ToggleFavoriteJob(current.isFavorite, this@PlayerViewModel, detail)() }
    }

    fun clearError() {
        if (state.value.jump != null) {
            state.value = state.value.copy(jump = null)
        }
    }

    fun selectTrack(index: Int) {
        val current = state.value
        val entry = current.episodeIndex.entryAt(index) ?: return
        // The label comes from the index entry, and an index with no entry changes nothing. The
        // focus index is clamped to the episode list, e.g. 10 with 4 episodes focuses 3.
        state.value = current.copy(
            selectedLabel = entry.display,
            focusRequest = FocusRequest(index.coerceIn(0, maxOf(current.episodes.size - 1, 0)), ++seq),
        )
    }

    fun deleteLastChar() {
        // Digit editing works only while jump mode is on (jump non-null); dropping the last
        // character of an empty prefix keeps it empty.
        val prefix = state.value.jump ?: return
        state.value = state.value.copy(jump = prefix.dropLast(1))
    }

    fun appendChar(ch: Char) {
        val prefix = state.value.jump ?: return
        state.value = state.value.copy(jump = DigitBuffer.appendDigit(prefix, ch))
    }

    fun startLoading() {
        // Replaces the whole state, dropping seasons, episodes and any selection, before
        // SeasonsFetch runs.
        state.value = TvDetailState(loading = true)
        viewModelScope.launch { SeasonsFetch(this@PlayerViewModel, this).invoke() }
    }

    fun setInputDigits(initialDigits: String) {
        val current = state.value
        if (!current.episodeIndex.hasEntries) return
        var digits = ""
        // Feeds each digit through the same appendDigit rule that appendChar uses, starting from
        // an empty buffer.
        initialDigits.forEach { digits = DigitBuffer.appendDigit(digits, it) }
        state.value = current.copy(jump = digits)
    }

    fun refreshPlayback() {
        viewModelScope.launch { WatchHistoryFetch(this@PlayerViewModel).invoke() }
    }

    fun selectEpisode(index: Int) {
        // The index picks a season, not an episode; out-of-range indexes are ignored.
        val episode = state.value.seasons.getOrNull(index) ?: return
        state.value = state.value.copy(
            selectedSeason = index,
            loadingEpisodes = true,
            episodes = emptyList(),
            selectedLabel = null,
            jump = null,
            focusRequest = null,
        )
        // The index is passed along so the job can drop its result if another season is chosen
        // first.
        viewModelScope.launch {
            LoadEpisodesJob(this@PlayerViewModel, index, episode).invoke()
        }
    }
}
