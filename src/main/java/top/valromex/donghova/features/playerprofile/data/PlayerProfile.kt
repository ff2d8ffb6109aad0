/*
 * One named player profile of the signed-in user, with its settings and whether it is the active
 * one, as the profile API sends it.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerProfile(
    val id: String,
    val name: String = "",
    val settings: ProfileSettings = ProfileSettings(),
    @SerialName("is_active") val isActive: Boolean = false,
)
