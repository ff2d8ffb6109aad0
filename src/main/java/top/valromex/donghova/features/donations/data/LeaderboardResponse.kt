/*
 * Envelope whose data key holds the leaderboard; when the key is absent, an empty leaderboard with
 * zero totals is used.
 */
package top.valromex.donghova.features.donations.data

import kotlinx.serialization.Serializable

@Serializable
data class LeaderboardResponse(
    val data: LeaderboardData = LeaderboardData()
)
