/*
 * Fetches the page after snapshot.page and merges it into the view model state only if the query
 * and type still match the snapshot. Every outcome, whether the query moved on, the call failed or
 * the page was merged, clears loadingMore.
 */
package app.animesearch

import anime.model.toAnime
import app.core.ApiResult
import app.compose.toPosterItem

// Appends the next result page, as long as the query and type are still the ones it was requested for.
suspend fun AppendSearchPageCoroutine(viewModel: TvSearchViewModel, snapshot: TvSearchState) {
    val next = snapshot.page + 1
    when (val result = viewModel.repository.searchAnime(search = snapshot.query.trim(), type = snapshot.type, page = next)) {
        is ApiResult.Success -> {
            // State is re-read after the suspending request because the user may have changed the
            // query or type while it ran.
            val current = viewModel._state.value
            viewModel._state.value = if (current.query == snapshot.query && current.type == snapshot.type) {
                val seen = current.results.map { it.key }.toHashSet()
                val items = result.data.data.map { it.toAnime().toPosterItem() }
                // HashSet.add returns false for keys already present, so already shown or repeated
                // items are dropped; existing keys a,b plus page a,c,c appends only c.
                val fresh = items.filter { seen.add(it.key) }
                current.copy(
                    results = current.results + fresh,
                    page = next,
                    totalPages = result.data.meta?.totalPages ?: snapshot.totalPages,
                    loadingMore = false,
                )
            } else current.copy(loadingMore = false)
        }
        is ApiResult.Failure -> viewModel._state.value = viewModel._state.value.copy(loadingMore = false)
    }
}
