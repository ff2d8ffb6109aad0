/*
 * Loads the genre list on creation and again on each retry, publishing TvGenresState through a
 * read-only StateFlow that GenreListScreen collects.
 */
package app.chat.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import app.anime.repo.AnimeRepository as CatalogRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.core.ApiResult.Failure as ApiError
import app.core.ApiResult.Success as ApiSuccess

@HiltViewModel
class TvGenresViewModel @Inject constructor(
    private val repo: CatalogRepository,
) : ViewModel() {

    private val genresStateFlow = MutableStateFlow(TvGenresState())
    val genresState: StateFlow<TvGenresState> = genresStateFlow.asStateFlow()

    init { load() }

    fun load() {

        // Resetting to loading first makes the screen leave its error message while the retry
        // runs.
        genresStateFlow.value = TvGenresState(loading = true, error = false)

        viewModelScope.launch {

            val result = repo.fetchGenres()

            val newState = when (result) {

                is ApiError -> TvGenresState(
                    loading = false,
                    error = true
                )

                is ApiSuccess -> {

                    var safe = result.data

                    // if counts exist filter empty genres
                    if (safe.any { it.count > 0 }) {
                        safe = safe.filter { it.count > 0 }
                    }

                    TvGenresState(
                        loading = false,
                        error = false,
                        genres = safe.sortedWith(compareByDescending { it.count })
                    )
                }
            }

            genresStateFlow.value = newState
        }
    }
}
