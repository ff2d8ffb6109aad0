/*
 * Vote response envelope; an absent success or vote count decodes as null.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class VoteResultWrapDto(
    val success: Boolean? = null,
    val data: VoteResultDto? = null
)
