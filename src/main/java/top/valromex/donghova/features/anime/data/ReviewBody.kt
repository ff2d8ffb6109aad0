package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

/** 评论数据：正文必填，标题与评分可选。 */
@Serializable
data class ReviewBody(
    val content: String,
    val title: String? = null,
    val rating: Double? = null,
)
