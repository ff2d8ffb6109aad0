/*
 * Wraps a referral code response; fields missing from the input deserialize as null.
 */
package top.valromex.donghova.features.coins.data

import kotlinx.serialization.Serializable

@Serializable
data class ReferralCodeWrap(
    val success: Boolean? = null,
    val data: ReferralCodeDto? = null,
)
