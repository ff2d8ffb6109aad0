/*
 * Serializable profile update body whose name and settings both default to null.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileBody(
    val name: String? = null,
    val settings: ProfileSettings? = null
)
