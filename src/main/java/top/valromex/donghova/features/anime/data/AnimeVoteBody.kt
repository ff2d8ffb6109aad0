/*
 * Serializes a vote request body, writing voteType under the serialized name vote_type.
 */
package top.valromex.donghova.features.anime.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AnimeVoteBody(
    @SerialName("vote_type") val voteType: String,
)
