/*
 * Serializable wrapper pairing a success flag with ReviewSentData; absent keys decode as null.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class ReviewSentDto(
    val success: Boolean? = null,
    val data: ReviewSentData? = null
)
