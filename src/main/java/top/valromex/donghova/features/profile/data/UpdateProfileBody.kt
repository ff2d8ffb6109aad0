/*
 * Serializable payload of optional profile fields for an update, each null unless the caller sets
 * it.
 */
package top.valromex.donghova.features.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateProfileBody(
    @SerialName("display_name") val name: String? = null,
    val username: String? = null,
    val email: String? = null,
    @SerialName("national_id") val nationalId: String? = null
)
