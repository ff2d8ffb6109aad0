/*
 * Common sealed type for chat connection outcomes such as Refused, ConnectFailed and Disconnected.
 */
package top.valromex.donghova.features.chat.data

sealed interface ChatResult

/** The server is reachable but the WebSocket is not: go on with the event stream. */
data object Connected : ChatResult

/** The transport never opened. */
data object ConnectFailed : ChatResult

/** The transport was open and has ended. */
data object Disconnected : ChatResult
