/*
 * Sets the loading flag, requests page 1, then replaces the results and paging fields with the
 * response. A failure sets error and empties the results.
 */
package app.animesearch

import anime.model.toAnime
import app.core.ApiResult
import app.compose.toPosterItem
import kotlinx.coroutines.delay

// Runs a fresh search for the current query and type, optionally debounced.
suspend fun SearchFirstPageCoroutine(viewModel: TvSearchViewModel, debounced: Boolean) {
    if (debounced) delay(450)
    // Error must be cleared here because the success branch never resets it, so a successful retry
    // would otherwise keep showing the failure message.
    viewModel._state.value = viewModel._state.value.copy(loading = true, error = false)
    val snapshot = viewModel._state.value
    // The page and totalPages fields fall back to 1 when the response carries no meta.
    when (val result = viewModel.repository.searchAnime(search = snapshot.query.trim(), type = snapshot.type, page = 1)) {
        is ApiResult.Success -> viewModel._state.value = viewModel._state.value.copy(
            results = result.data.data.map { it.toAnime().toPosterItem() },
            page = result.data.meta?.page ?: 1,
            totalPages = result.data.meta?.totalPages ?: 1,
            loading = false,
        )
        is ApiResult.Failure -> viewModel._state.value = viewModel._state.value.copy(error = true, loading = false, results = emptyList())
    }
}
