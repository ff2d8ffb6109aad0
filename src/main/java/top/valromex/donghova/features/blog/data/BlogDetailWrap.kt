package top.valromex.donghova.features.blog.data

import kotlinx.serialization.Serializable

/** 博客详情响应。 */
@Serializable
data class BlogDetailWrap(
    val success: Boolean? = null,
    val data: BlogPostDto? = null,
)
