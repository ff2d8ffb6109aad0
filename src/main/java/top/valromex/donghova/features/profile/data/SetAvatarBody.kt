/*
 * Body for PUT users/me/avatar, with the field serialized under the key avatar_url.
 */
package top.valromex.donghova.features.profile.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SetAvatarBody(
    @SerialName("avatar_url") val avatarUrl: String,
)
