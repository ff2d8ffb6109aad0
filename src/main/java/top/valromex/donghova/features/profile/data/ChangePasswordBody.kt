/*
 * Serializes a password and, under the key current_password, the current password.
 */
package top.valromex.donghova.features.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordBody(
    val password: String,
    @SerialName("current_password") val currentPassword: String,
)
