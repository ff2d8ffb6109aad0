/*
 * Request body of starting a support chat conversation; nothing builds it yet.
 */
package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.Serializable

@Serializable
class ChatStartBody
