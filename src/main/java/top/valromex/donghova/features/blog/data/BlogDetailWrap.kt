package top.valromex.donghova.features.blog.data

import kotlinx.serialization.Serializable
import top.valromex.donghova.features.home.domain.HomeBlogPostDto as BlogPostDto

/** 博客详情响应。 */
@Serializable
data class BlogDetailWrap(
    val success: Boolean? = null,
    val data: BlogPostDto? = null,
)
