package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 分类/标签数据
 */
@Serializable
data class GenreDto(
    val id: String? = null,
    val slug: String? = null,
    val name: String? = null,
    @SerialName("anime_count") val animeCount: Int? = null,
    @SerialName("icon_url") val iconUrl: String? = null
)
