package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class DownloadLinkWrapDto(
    val success: Boolean? = null,
    val data: DownloadLinkDto? = null,
)

@Serializable
data class DownloadLinkDto(
    val url: String? = null,
    val quality: String? = null,
)
