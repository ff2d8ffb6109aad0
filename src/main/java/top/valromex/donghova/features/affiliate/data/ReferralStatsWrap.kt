/*
 * Response envelope around the stats; absent fields decode as null.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable

@Serializable
data class ReferralStatsWrap(
    val success: Boolean? = null,
    val data: ReferralStatsDto? = null
)
