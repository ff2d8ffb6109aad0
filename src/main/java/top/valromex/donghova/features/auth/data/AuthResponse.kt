package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sign-in or refresh reply. Tokens may sit at the top level or under "tokens"; every field may be
 * absent.
 */
@Serializable
data class AuthResponse(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    val tokens: AuthTokens? = null,
    val user: UserDto? = null,
    @SerialName("needs_registration") val needsRegistration: Boolean? = null,
)

@Serializable
data class AuthTokens(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
)
