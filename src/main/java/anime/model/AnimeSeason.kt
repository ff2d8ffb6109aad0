/*
 * One season listed on an anime's detail.
 */
package anime.model

data class AnimeSeason(
    val number: Int,
    val episodeCount: Int,
    val id: String,
    val title: String,
)
