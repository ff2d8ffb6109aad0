/*
 * Decodes one chat poll reply; conversation is required, while absent messages or typing fall back
 * to an empty list and false.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatPollDto(
    val messages: List<ChatMsgDto> = emptyList(),
    val conversation: ChatConvDto,
    val typing: Boolean = false,
)
