/*
 * One genre as the genre list shows it: its slug and name, how many anime it holds and its icon.
 */
package anime.model

data class Genre(
    val animeCount: Int,
    val slug: String,
    val name: String,
    val iconUrl: String?,
    val id: String,
) {
    /** The screens read the anime count under this name. */
    val count: Int get() = animeCount
}
