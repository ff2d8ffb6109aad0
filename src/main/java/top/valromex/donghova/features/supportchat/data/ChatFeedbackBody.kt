package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.Serializable

/** 聊天反馈请求体。 */
@Serializable
data class ChatFeedbackBody(val helpful: Boolean)
