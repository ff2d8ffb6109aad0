package top.valromex.donghova.features.blog.data

import kotlinx.serialization.Serializable
import top.valromex.donghova.features.home.domain.HomeBlogPostDto as BlogPostDto

/** 博客列表响应。 */
@Serializable
data class BlogListDto(
    val data: List<BlogPostDto> = emptyList(),
    val meta: BlogMetaDto? = null,
)
