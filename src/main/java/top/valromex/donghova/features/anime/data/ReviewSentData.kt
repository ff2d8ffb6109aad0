/*
 * Serializable id and message pair nested in ReviewSentDto; both default to null.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.Serializable

@Serializable
data class ReviewSentData(
    val id: String? = null,
    val message: String? = null
)
