/*
 * Wraps any serialized payload with a success flag that defaults to true when absent.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatEnvelope<T>(
    val success: Boolean = true,
    val data: T,
)
