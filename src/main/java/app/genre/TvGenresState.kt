/*
 * Holds the genre screen's state, starting as loading with no genres.
 */
package app.genre

import anime.model.Genre

data class TvGenresState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val genres: List<Genre> = emptyList()
)
