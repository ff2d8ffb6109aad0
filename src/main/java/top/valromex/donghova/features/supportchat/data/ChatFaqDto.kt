/*
 * Serializable FAQ entry where only id is required; absent question and answer decode as empty
 * strings, category and links as null.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatFaqDto(
    val id: String,
    val question: String = "",
    val answer: String = "",
    val category: String? = null,
    val links: List<ChatLinkDto>? = null,
)
