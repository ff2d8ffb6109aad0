/*
 * Serializable payload with a required name; settings, activate and copyFrom (JSON key copy_from)
 * default to null.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateProfileBody(
    val name: String,
    val settings: ProfileSettings? = null,
    val activate: Boolean? = null,
    @SerialName("copy_from") val copyFrom: String? = null,
)
