package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

/**
 * 插画列表响应
 */
@Serializable
data class GalleryListDto(
    val success: Boolean? = null,
    val data: List<GalleryImageDto>? = null
)
