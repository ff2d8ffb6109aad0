/*
 * Loads the genre list from the repository into a StateFlow that the genre screen collects.
 * Construction starts the first load, and each later call to load resets the state to loading
 * before launching a request. When the request finishes, the state is replaced once with either a
 * failure state or a filtered, count-sorted list.
 */
package app.genre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anime.repo.AnimeRepository as GenreRepository
import app.core.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class TvGenresViewModel @Inject constructor(
    private val repo: GenreRepository
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; callers get a read-only view through state.
     */
    private val _state = MutableStateFlow(TvGenresState())
    val state = _state.asStateFlow()

    init {
        load()
    }

    fun load() {
        // A fresh state clears any earlier error and genres, so a retry shows the loader rather
        // than stale data.
        _state.value = TvGenresState(loading = true)
        viewModelScope.launch {
            _state.value = when (val result = repo.fetchGenres()) {
                is ApiResult.Success -> {
                    val genres = result.value
                    // Hide genres without items, unless none of them has any.
                    val shown = if (genres.any { it.count > 0 }) genres.filter { it.count > 0 } else genres
                    // For example, counts 3, 0, 5 become 5, 3, while counts 0, 0 are both kept;
                    // equal counts keep the repository order.
                    TvGenresState(
                        loading = false,
                        genres = shown.sortedByDescending { it.count }
                    )
                }
                is ApiResult.Failure -> TvGenresState(loading = false, error = true)
            }
        }
    }
}
