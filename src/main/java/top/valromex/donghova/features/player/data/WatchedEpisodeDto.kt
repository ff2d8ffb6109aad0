/*
 * Holds one episode's watch-progress record as decoded from JSON, mapping snake_case keys onto
 * Kotlin properties through kotlinx.serialization.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a missing key decodes to null, false or zero instead of
 * failing; the episode number is a Double, so non-integer values decode as well.
 */
@Serializable
data class WatchedEpisodeDto(
    @SerialName("episode_id") val episodeId: String? = null,
    val completed: Boolean = false,
    @SerialName("progress_seconds") val progressSeconds: Int = 0,
    @SerialName("progress_ratio") val progressRatio: Double = 0.0,
    @SerialName("duration_seconds") val durationSeconds: Int = 0,
    @SerialName("last_watched_at") val lastWatchedAt: String? = null,
    @SerialName("season_id") val seasonId: String? = null,
    @SerialName("season_number") val seasonNumber: Int? = null,
    @SerialName("season_type") val seasonType: String? = null,
    @SerialName("episode_number") val episodeNumber: Double? = null,
)
