package app.favorites

import app.compose.PosterItem

/**
 * Defaults are the settled empty list; the view model sets loading while a fetch runs.
 */
data class FavoritesState(
    val loading: Boolean = false,
    val items: List<PosterItem> = emptyList(),
    val error: Boolean = false,
)
