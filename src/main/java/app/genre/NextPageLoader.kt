/*
 * Performs one append step for the genre grid. It fetches the page after the snapshot's page,
 * merges new items into the view model's current state, and clears loadingMore on either result.
 */
package app.genre

import anime.model.toAnime as toDomain

import app.compose.toPosterItem

import app.core.ApiResult.Failure
import app.core.ApiResult.Success

/** Fetches the page after [state] and appends the items not already listed. */
class NextPageLoader(private val viewModel: GenreDetailViewModel, private val state: TvGenreDetailState) {
  suspend operator fun invoke() {
    // The page number comes from the snapshot, so snapshot page 2 requests page 3.
    val next = (state.page) + 1
    val res = viewModel.repository.fetchAnimeList(slug = viewModel.slug, page = next)

    val update =
      when (res) {
        is Success -> {
          val seen = HashSet(viewModel._state.value.items.map { it.key })
          val cur = viewModel._state.value
          val curItems = viewModel._state.value.items
          // Filtering with seen.add keeps only keys not already listed, and it also drops repeats
          // within the fetched page.
          val fresh = res.value.data.map { it.toDomain().toPosterItem() }.filter { seen.add(it.key) }
          cur.copy(
            items = curItems + fresh,
            page = next,
            totalPages = res.value.meta?.totalPages ?: state.totalPages,
            loadingMore = false,
            )
        }
        is Failure -> viewModel._state.value.copy(loadingMore = false)
      }
    viewModel._state.value = update
  }
}
