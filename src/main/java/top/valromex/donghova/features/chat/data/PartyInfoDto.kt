/*
 * Holds party details decoded with kotlinx.serialization; every property has a default, so a
 * missing key yields an empty string, zero, false or null, and snake_case keys map through
 * SerialName.
 */
package top.valromex.donghova.features.chat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only watchPath is nullable, so when absent it stays null rather than empty.
 */
@Serializable
data class PartyInfoDto(
    val code: String = "",
    val title: String = "",
    val status: String = "",
    val ended: Boolean = false,
    @SerialName("episode_id")
    val episodeId: String = "",
    val anime: PartyAnimeDto = PartyAnimeDto(),
    @SerialName("episode_number")
    val episodeNumber: Int = 0,
    @SerialName("season_number")
    val seasonNumber: Int = 0,
    @SerialName("host_name")
    val hostName: String = "",
    val online: Int = 0,
    val max: Int = 0,
    @SerialName("watch_path")
    val watchPath: String? = null,
)
