/*
 * Genre screen state, starting as loading with no genres.
 */
package app.chat.ui

import anime.model.Genre

data class TvGenresState(
    val loading: Boolean = true,
    val error: Boolean = false,
    val genres: List<Genre> = emptyList(),
)
