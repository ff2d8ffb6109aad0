package top.valromex.donghova.features.comments.data

import kotlinx.serialization.Serializable

/** 评论用户信息 */
@Serializable
data class CommentUserDto(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
)
