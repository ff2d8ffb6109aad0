/*
 * Wraps one decoded page of referrals with an optional success flag and paging metadata; a missing
 * data key decodes as an empty list.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable

@Serializable
data class ReferralsWrap(
    val success: Boolean? = null,
    val data: List<ReferralDto> = emptyList(),
    val meta: PageMeta? = null,
)
