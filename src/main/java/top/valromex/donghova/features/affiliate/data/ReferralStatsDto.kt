/*
 * Describes referral statistics decoded with kotlinx.serialization, mapping snake_case JSON keys
 * onto Kotlin properties.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode as zero or an empty tier list rather than
 * failing.
 */
@Serializable
data class ReferralStatsDto(
    @SerialName("total_referrals") val totalReferrals: Int = 0,
    @SerialName("commission_percent") val commissionPercent: Double = 0.0,
    @SerialName("first_purchase_percent") val firstPurchasePercent: Double = 0.0,
    @SerialName("bonus_days") val bonusDays: Int = 0,
    @SerialName("coins_per_toman") val coinsPerToman: Double = 0.0,
    val tiers: List<ReferralTierDto> = emptyList()
)
