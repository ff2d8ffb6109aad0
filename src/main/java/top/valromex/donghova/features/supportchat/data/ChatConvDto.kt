/*
 * Decodes a support chat conversation from JSON, where absent fields fall back to their defaults.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatConvDto(
    val id: String,
    val status: String = "waiting",
    @SerialName("ai_active") val aiActive: Boolean = false,
    val staffed: Boolean = false,
    @SerialName("last_message_at") val lastMessageAt: String? = null
) {
    /**
     * Only the exact lowercase status "closed" counts, so the default "waiting" reads as open.
     */
    val isClosed: Boolean get() = status == "closed"
}
