package app.animesearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anime.repo.AnimeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Search by text and type. Typing searches after a pause, picking a type or retrying searches at
 * once; a newer search cancels the one still running, and reaching the end of the grid asks for
 * the next page.
 */
@HiltViewModel
class TvSearchViewModel @Inject constructor(
    val repository: AnimeRepository
) : ViewModel() {

    val _state = MutableStateFlow(
        TvSearchState(
            query = "",
            type = "",
            types = emptyList(),
            loading = false,
            error = false,
            results = emptyList(),
            page = 1,
            totalPages = 1,
            loadingMore = false,
        )
    )
    val state: StateFlow<TvSearchState> = _state.asStateFlow()

    private var searchJob: Job? = null
    private var pageJob: Job? = null

    init {
        viewModelScope.launch { LoadAnimeTypesCoroutine(this@TvSearchViewModel) }
    }

    fun onQuery(query: String) {
        if (query == _state.value.query) return
        _state.value = _state.value.copy(query = query)
        search(debounced = true)
    }

    fun onType(type: String) {
        if (type == _state.value.type) return
        _state.value = _state.value.copy(type = type)
        search(debounced = false)
    }

    fun retry() = search(debounced = false)

    /** [count] items of the grid have been reached; within 6 of the end the next page loads. */
    fun notifyVisible(count: Int) {
        val s = _state.value
        if (s.loading || s.loadingMore || s.page >= s.totalPages || count < s.results.size - 6) return
        val snapshot = s.copy(loadingMore = true)
        _state.value = snapshot
        pageJob = viewModelScope.launch { AppendSearchPageCoroutine(this@TvSearchViewModel, snapshot) }
    }

    private fun search(debounced: Boolean) {
        searchJob?.cancel()
        pageJob?.cancel()
        _state.value = _state.value.copy(loadingMore = false)
        searchJob = viewModelScope.launch { SearchFirstPageCoroutine(this@TvSearchViewModel, debounced) }
    }
}
