package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Catalog API 的视频文件 DTO。
 */
@Serializable
data class CatalogFileDto(
    @SerialName("video_file_id") val videoFileId: String = "",
    val quality: String = "",
    @SerialName("size_bytes") val sizeBytes: Long = 0,
    @SerialName("has_subtitle") val hasSubtitle: Boolean = false,
)
