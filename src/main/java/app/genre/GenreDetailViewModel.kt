/*
 * Holds the genre grid's state for one slug and loads it page by page through the repository.
 * Construction runs the first-page load, which replaces the whole state. After that, notifyVisible
 * decides when to append and hands the current snapshot to NextPageLoader, which reads repository,
 * slug and _state from this class and writes _state itself. The loadingMore flag is what keeps
 * page requests from overlapping.
 */
package app.genre

import app.anime.repo.AnimeRepository

import anime.model.toAnime as toDomain

import app.compose.toPosterItem

import app.core.ApiResult.Failure
import app.core.ApiResult.Success

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import java.net.URLDecoder

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GenreDetailViewModel
@Inject
constructor(
  val repository: AnimeRepository,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {
  // Read once at construction and URL-decoded as UTF-8, so every later page load reuses the same
  // value.
  val slug: String =
    URLDecoder.decode(savedStateHandle.get<String>("slug") ?: "", "UTF-8")

  val _state = MutableStateFlow(TvGenreDetailState())
  val state: StateFlow<TvGenreDetailState> = _state.asStateFlow()

  init {
    loadGenre()
  }

  fun loadGenre() {
    // Replaces the whole state and drops any items and page counters, so a reload starts again
    // from page one.
    _state.value = TvGenreDetailState(loading = true)
    viewModelScope.launch {
      // Duplicate keys within the first page are dropped. Missing paging metadata falls back to
      // page 1 of 1, which blocks further appends.
      when (val res = repository.fetchAnimeList(slug = slug, page = 1)) {
        is Success -> _state.value =
          TvGenreDetailState(
            loading = false,
            items = res.value.data.map { d -> d.toDomain().toPosterItem() }.distinctBy { it.key },
            page = res.value.meta?.page ?: 1,
            totalPages = res.value.meta?.totalPages ?: 1,
          )
        is Failure -> _state.value = TvGenreDetailState(loading = false, error = true)
      }
    }
  }

  /** The grid has reached [count] items; within 6 of the end, the next page is asked for once. */
  fun notifyVisible(count: Int) {
    val value = _state.value
    // With 20 items, counts of 14 and up pass the distance test (14 is not below 20 - 6). The
    // request is still skipped during the first load, while an append is in flight, or on the last
    // page.
    if (count < value.items.size - 6 || value.loading || value.loadingMore || value.page >= value.totalPages) return
    // loadingMore is set before launching, so further reports launch nothing until it clears.
    _state.value = value.copy(loadingMore = true)
    // The snapshot from before the flag was set is passed, and the loader takes its page number
    // from it.
    viewModelScope.launch { loadNextPage(value) }
  }

  suspend fun loadNextPage(snapshot: TvGenreDetailState) = NextPageLoader(this, snapshot)()
}
