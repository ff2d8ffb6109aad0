/*
 * Snapshot of a paged poster grid: load and error flags, items, page counters, append flag.
 */
package app.genre

import app.compose.PosterItem

data class TvGenreDetailState(
  val loading: Boolean = true,
  val error: Boolean = false,
  val items: List<PosterItem> = emptyList(),
  val page: Int = 1,
  val totalPages: Int = 1,
  val loadingMore: Boolean = false,
)
