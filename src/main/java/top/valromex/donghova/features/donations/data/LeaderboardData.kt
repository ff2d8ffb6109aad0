/*
 * Decoded donor leaderboard, with totals read from the snake_case keys total_amount and
 * total_count; any absent key falls back to an empty list or zero.
 */
package top.valromex.donghova.features.donations.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardData(
    val leaderboard: List<DonorDto> = emptyList(),
    @SerialName("total_amount")
    val totalAmount: Long = 0,
    @SerialName("total_count")
    val totalCount: Int = 0
)
