/*
 * Immutable screen state; the coroutines replace it through copy, and pages count from 1.
 */
package app.animesearch

import app.compose.PosterItem

data class TvSearchState(
    val query: String,
    val type: String,
    val types: List<AnimeType>,
    val loading: Boolean,
    val error: Boolean,
    val results: List<PosterItem>,
    val page: Int,
    val totalPages: Int,
    val loadingMore: Boolean,
)
