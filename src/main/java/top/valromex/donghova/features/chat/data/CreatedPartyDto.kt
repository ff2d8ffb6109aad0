/*
 * Serializable result with an optional created party and watch and invite paths; every field
 * defaults to null, so JSON missing any key still decodes.
 */
package top.valromex.donghova.features.chat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatedPartyDto(
    val party: CreatedPartyRoom? = null,
    @SerialName("watch_path") val watchPath: String? = null,
    @SerialName("invite_path") val invitePath: String? = null,
)
