/*
 * One leaderboard entry of LeaderboardData; nothing reads its fields.
 */
package top.valromex.donghova.features.donations.data

import kotlinx.serialization.Serializable

@Serializable
class DonorDto
