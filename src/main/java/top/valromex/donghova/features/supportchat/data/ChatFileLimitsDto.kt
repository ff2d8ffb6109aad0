/*
 * Carries support-chat file limits decoded by kotlinx.serialization, mapping snake_case JSON keys
 * onto camelCase properties.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to zero or empty, except voiceMaxSec, which defaults to 120.
 */
@Serializable
data class ChatFileLimitsDto(
    @SerialName("max_bytes") val maxBytes: Long = 0L,
    @SerialName("voice_max_bytes") val voiceMaxBytes: Long = 0L,
    @SerialName("voice_max_sec") val voiceMaxSec: Int = 120,
    val types: List<String> = emptyList(),
    @SerialName("per_message") val perMessage: Int = 0,
    @SerialName("per_day") val perDay: Int = 0,
)
