package top.valromex.donghova.features.chat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 派对服配置 DTO。
 *
 * 字段缺省时使用默认值。
 */
@Serializable
data class PartyConfigDto(
    val enabled: Boolean = true,
    @SerialName("max_participants") val maxParticipants: Int = 30,
    @SerialName("chat_max_len") val chatMaxLen: Int = 300,
    val verified: Boolean = false,
    val restricted: Boolean = false,
    @SerialName("restricted_reason") val restrictedReason: String? = null
)
