/*
 * Serializable blog post summary; the title_en and cover_image_url JSON keys map onto camelCase
 * properties, and any absent field defaults to null.
 */
package top.valromex.donghova.features.home.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeBlogPostDto(
    val id: String? = null,
    val slug: String? = null,
    val title: String? = null,
    @SerialName("title_en") val titleEn: String? = null,
    val excerpt: String? = null,
    @SerialName("cover_image_url") val coverImageUrl: String? = null
)
