/*
 * Holds one referral tier decoded with kotlinx.serialization; every property has a default, so
 * keys missing from the input decode as zero or null.
 */
package top.valromex.donghova.features.coins.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable rate properties stay null when their snake_case key is absent, which keeps an
 * absent rate distinct from zero.
 */
@Serializable
data class ReferralTierDto(
    val min: Int = 0,
    val max: Int = 0,
    @SerialName("commission_percent") val commissionPercent: Double? = null,
    val percent: Double? = null,
    @SerialName("first_purchase_percent") val firstPurchasePercent: Double? = null,
    @SerialName("coins_per_toman") val coinsPerToman: Double? = null,
    @SerialName("bonus_days") val bonusDays: Int = 0,
    val label: String? = null,
    val title: String? = null,
)
