/*
 * Serializable payload for creating a party: an episode, a title, a participant cap and whether
 * everyone controls; three fields map to snake_case JSON keys.
 */
package top.valromex.donghova.features.chat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatePartyBody(
    @SerialName("episode_id") val episodeId: String,
    val title: String,
    @SerialName("max_participants") val maxParticipants: Int,
    @SerialName("everyone_controls") val everyoneControls: Boolean,
)
