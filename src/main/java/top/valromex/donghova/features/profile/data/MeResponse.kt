/*
 * Decodes the current-user response, which may carry the user nested under "data" or as flat
 * top-level fields; the user property turns either shape into a non-null UserDto.
 */
package top.valromex.donghova.features.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import top.valromex.donghova.features.auth.data.UserDto

/**
 * All fields default to null, so a body missing any key still decodes.
 */
@Serializable
data class MeResponse(
    val success: Boolean? = null,
    @SerialName("data") val userData: UserDto? = null,
    val id: String? = null,
    @SerialName("phone") val phone: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
) {
    // Falls back to the flat top-level fields when no nested user object was sent.
    val user: UserDto
        get() = userData ?: UserDto(
            id = id,
            phone = phone,
            displayName = displayName,
            avatarUrl = avatarUrl,
        )
}
