package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Catalog API 的剧集 DTO。
 */
@Serializable
data class CatalogEpisodeDto(
    @SerialName("episode_id") val episodeId: String = "",
    val number: Int = 0,
    val title: String = "",
    @SerialName("is_free") val isFree: Boolean = false,
    val locked: Boolean = false,
    val files: List<CatalogFileDto> = emptyList(),
)
