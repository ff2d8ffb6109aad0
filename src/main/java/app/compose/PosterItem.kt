package app.compose

import anime.model.Anime

/**
 * One slot in a poster row.
 */
data class PosterItem(
    val key: String,
    val route: String,
    val title: String,
    val poster: String?,
    val badge: String? = null,
    val anime: Anime? = null,
    val progress: Float? = null,
)
