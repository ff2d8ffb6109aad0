/*
 * Describes the support chat widget's state as decoded from JSON, with snake_case keys mapped to
 * camelCase properties.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a response that omits a key still decodes and the widget, AI
 * and FAQ flags come out false.
 */
@Serializable
data class ChatStateDto(
    @SerialName("widget_enabled") val widgetEnabled: Boolean = false,
    @SerialName("ai_enabled") val aiEnabled: Boolean = false,
    val greeting: String = "",
    val conversation: ChatConvDto? = null,
    @SerialName("faq_enabled") val faqEnabled: Boolean = false,
    @SerialName("faq_count") val faqCount: Int = 0,
    @SerialName("contact_mode") val contactMode: String = "off",
    @SerialName("contact_needed") val contactNeeded: Boolean = false,
    @SerialName("composer_mode") val composerMode: String = "as-is",
    val files: ChatFileLimitsDto? = null,
)
