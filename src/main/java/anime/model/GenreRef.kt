/*
 * A genre named on an anime's detail: enough to show it and to open its list.
 */
package anime.model

data class GenreRef(
    val slug: String,
    val name: String,
    val iconUrl: String?,
)
