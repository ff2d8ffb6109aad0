/*
 * Decodes a response envelope carrying a success flag and referral stats.
 */
package top.valromex.donghova.features.coins.data

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so JSON missing either key still decodes.
 */
@Serializable
data class ReferralStatsWrap(
    val success: Boolean? = null,
    val data: ReferralStatsDto? = null,
)
