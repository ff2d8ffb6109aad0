/*
 * Decodes a JSON flag saying whether something was counted, false when absent.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ChatCountedDto(val counted: Boolean = false)
