/*
 * Common sealed type for chat connection outcomes such as Refused, ConnectFailed and Disconnected.
 */
package top.valromex.donghova.features.chat.data

sealed interface ChatResult
