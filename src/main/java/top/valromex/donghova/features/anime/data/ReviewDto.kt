package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 评论 DTO，所有字段均可缺省。 */
@Serializable
data class ReviewDto(
    val id: String? = null,
    @SerialName("author_name") val authorName: String? = null,
    val title: String? = null,
    val content: String? = null,
    val rating: Double? = null,
    @SerialName("is_featured") val isFeatured: Boolean = false,
    @SerialName("created_at") val createdAt: String? = null,
)
