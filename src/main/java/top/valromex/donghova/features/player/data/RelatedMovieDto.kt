package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ──────────────────────────────────────────────────────────────────────────
// Related Movie DTO
// ──────────────────────────────────────────────────────────────────────────

@Serializable
data class RelatedMovieDto(
    val id: String? = null,
    @SerialName("after_episode")  val afterEpisode: Int? = null,
    val note:          String? = null,
    @SerialName("anime_title")    val animeTitle: String? = null,
    @SerialName("anime_slug")     val animeSlug: String? = null
)
