package top.valromex.donghova.features.chat.data

/**
 * 聊天领域事件。
 *
 * - [ChatStatusEvent]：状态事件
 */
sealed interface ChatEvent
