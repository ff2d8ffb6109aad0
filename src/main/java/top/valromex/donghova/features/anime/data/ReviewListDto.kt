/*
 * Serializable wrapper pairing a success flag with a ReviewDto list; absent keys decode as null.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class ReviewListDto(
    val success: Boolean? = null,
    val data: List<ReviewDto>? = null
)
