/*
 * Holds one episode's watch state, decoded from JSON with kotlinx.serialization.
 */
package top.valromex.donghova.features.favorites.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes to null, false or zero instead of failing.
 */
@Serializable
data class EpisodeWatchStatusDto(
    @SerialName("episode_id") val episodeId: String? = null,
    val watched: Boolean = false,
    val completed: Boolean = false,
    @SerialName("progress_seconds") val progressSeconds: Int = 0
)
