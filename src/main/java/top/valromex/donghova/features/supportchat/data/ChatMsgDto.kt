package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 单条支持消息 DTO。
 *
 * - **is_admin** — 区分管理员消息与用户本人消息。
 * - **is_ai** — AI 机器人消息为 true。
 * - **files[] / links[]** — 消息的附件 / 链接字段。
 *
 * @property id 消息唯一标识符
 * @property content 消息正文内容
 * @property type 消息类型，默认 text
 * @property isAdmin true=管理员消息，false=用户消息
 * @property isAi true=AI 机器人消息
 * @property createdAt 消息发送时间字符串
 * @property files 文件附件列表，可空
 * @property links 链接列表，可空
 *
 * @see ChatFileDto
 * @see ChatLinkDto
 */
@Serializable
data class ChatMsgDto(
    val id: String,
    val content: String = "",
    val type: String = "text",
    @SerialName("is_admin")
    val isAdmin: Boolean = false,
    @SerialName("is_ai")
    val isAi: Boolean = false,
    @SerialName("created_at")
    val createdAt: String = "",
    val files: List<ChatFileDto>? = null,
    val links: List<ChatLinkDto>? = null,
)
