/*
 * Immutable values for one poster card, with an optional badge, a source anime and a progress
 * value.
 */
package app.ui.components

import app.data.Anime

data class PosterItem(
    val key: String,
    val route: String,
    val title: String,
    val poster: String?,
    val badge: String? = null,
    val anime: Anime? = null,
    val progress: Float? = null
)
