/*
 * Describes one earnings tier as decoded from JSON with snake_case keys.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to zero, so missing keys decode instead of failing.
 */
@Serializable
data class EarningsTierDto(
    val min: Long = 0,
    val max: Long = 0,
    @SerialName("renewal_percent") val renewalPercent: Double = 0.0,
    @SerialName("first_purchase_percent") val firstPurchasePercent: Double = 0.0,
    @SerialName("bonus_days") val bonusDays: Int = 0,
    @SerialName("coins_per_toman") val coinsPerToman: Double = 0.0,
)
