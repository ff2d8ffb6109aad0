/*
 * Serializable story list response where an absent data field decodes to an empty list.
 */
package top.valromex.donghova.features.stories.data

import kotlinx.serialization.Serializable

@Serializable
data class StoryListDto(
    val success: Boolean? = null,
    val data: List<StoryDto> = emptyList()
)
