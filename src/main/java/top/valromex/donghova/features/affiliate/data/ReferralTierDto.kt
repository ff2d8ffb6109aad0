/*
 * Holds one referral tier's bounds and reward rates, decoded from serialized data.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to zero, and SerialName maps the snake_case keys.
 */
@Serializable
data class ReferralTierDto(
    val min: Int = 0,
    val max: Int = 0,
    val percent: Double = 0.0,
    @SerialName("first_purchase_percent") val firstPurchasePercent: Double = 0.0,
    @SerialName("bonus_days") val bonusDays: Int = 0,
    @SerialName("coins_per_toman") val coinsPerToman: Double = 0.0,
)
