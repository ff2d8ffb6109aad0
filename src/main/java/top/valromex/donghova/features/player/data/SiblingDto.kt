package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Another episode of the same season, as listed next to the one being watched. */
@Serializable
data class SiblingDto(
    val id: String? = null,
    @SerialName("episode_number") val episodeNumber: Int? = null,
    val title: String? = null,
)
