/*
 * Top-level homepage response; absent data decodes to an empty section list.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class HomepageDto(
    val success: Boolean? = null,
    val data: List<HomeSectionDto> = emptyList()
)
