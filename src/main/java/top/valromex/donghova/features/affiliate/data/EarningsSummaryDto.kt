/*
 * Holds an affiliate earnings summary decoded from JSON, with snake_case keys mapped onto
 * camelCase properties through SerialName.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the payload decodes to zero, false, an empty
 * code or a null tier; minTransfer and withdrawMin fall back to 10000 (written 1_0000),
 * withdrawMax to 0, and kycRequired to true while kycOk stays false.
 */
@Serializable
data class EarningsSummaryDto(
    @SerialName("has_link") val hasLink: Boolean = false,
    val code: String = "",
    val signups: Long = 0,
    @SerialName("paying_friends") val payingFriends: Long = 0,
    val purchases: Long = 0,
    @SerialName("total_earned") val totalEarned: Long = 0,
    @SerialName("transferred_to_wallet") val transferredToWallet: Long = 0,
    @SerialName("withdraw_pending") val withdrawPending: Long = 0,
    val withdrawn: Long = 0,
    val available: Long = 0,
    @SerialName("coins_from_referrals") val coinsFromReferrals: Long = 0,
    val tier: EarningsTierDto? = null,
    @SerialName("next_tier") val nextTier: EarningsTierDto? = null,
    @SerialName("min_transfer") val minTransfer: Long = 1_0000,
    @SerialName("withdraw_min") val withdrawMin: Long = 1_0000,
    @SerialName("withdraw_max") val withdrawMax: Long = 0,
    @SerialName("kyc_required") val kycRequired: Boolean = true,
    @SerialName("kyc_ok") val kycOk: Boolean = false,
)
