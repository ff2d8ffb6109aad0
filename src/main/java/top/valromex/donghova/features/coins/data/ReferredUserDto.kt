package top.valromex.donghova.features.coins.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 邀请的用户 */
@Serializable
data class ReferredUserDto(
    val id: String? = null,
    @SerialName("display_name") val displayName: String? = null,
    val name: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
