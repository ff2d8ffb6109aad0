package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GalleryImageDto(
    val id: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    val caption: String? = null,
)
