/*
 * Holds one decoded chat link entry; any absent JSON field becomes an empty string.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatLinkDto(
    val match: String = "",
    val url: String = "",
    val label: String = "",
    val kind: String = "",
)
