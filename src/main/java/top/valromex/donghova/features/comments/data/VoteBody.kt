/*
 * Serializable request body that carries a vote type, sent under the snake_case JSON key
 * vote_type.
 */
package top.valromex.donghova.features.comments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VoteBody(
    @SerialName("vote_type") val voteType: String,
)
