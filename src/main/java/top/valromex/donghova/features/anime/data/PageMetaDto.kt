package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Paging facts of a list response; absent keys decode as null and callers fall back to page 1.
 */
@Serializable
data class PageMetaDto(
    val page: Int? = null,
    @SerialName("total_pages") val totalPages: Int? = null,
)
