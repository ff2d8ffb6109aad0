/*
 * Holds one referral record decoded with kotlinx.serialization, where each SerialName maps a
 * snake_case JSON key onto a camelCase property and defaults let absent keys decode.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null except commissionAmount, which falls back to 0.0
 * when its key is missing and so is never null.
 */
@Serializable
data class ReferralDto(
    val id: String? = null,
    @SerialName("referred_user_id")
    val referredUserId: String? = null,
    @SerialName("referred_user_name")
    val referredUserName: String? = null,
    @SerialName("referred_user_phone")
    val referredUserPhone: String? = null,
    @SerialName("payment_amount_toman")
    val paymentAmountToman: Double? = null,
    @SerialName("commission_amount")
    val commissionAmount: Double = 0.0,
    val status: String? = null,
    @SerialName("created_at")
    val createdAt: String? = null,
    @SerialName("commission_percent")
    val commissionPercent: Double? = null,
    @SerialName("is_first_purchase")
    val isFirstPurchase: Boolean? = null,
    @SerialName("coins_awarded")
    val coinsAwarded: Long? = null,
    @SerialName("plan_name")
    val planName: String? = null
)
