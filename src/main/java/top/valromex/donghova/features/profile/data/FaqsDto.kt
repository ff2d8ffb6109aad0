/*
 * Decodes a FAQ list response, where missing fields default to null or an empty list.
 */
package top.valromex.donghova.features.profile.data

import kotlinx.serialization.Serializable
import top.valromex.donghova.features.supportchat.data.ChatFaqDto as FaqDto

@Serializable
data class FaqsDto(
    val success: Boolean? = null,
    val data: List<FaqDto> = emptyList(),
)
