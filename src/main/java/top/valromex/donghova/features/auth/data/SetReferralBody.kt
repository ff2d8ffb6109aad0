/*
 * Request body that serializes one referral code under the JSON key referral_code.
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetReferralBody(
    @SerialName("referral_code") val referralCode: String,
)
