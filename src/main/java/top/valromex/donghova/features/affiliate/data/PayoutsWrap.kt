/*
 * Reply of affiliates/me/payouts; a missing data key decodes as an empty list.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable

@Serializable
data class PayoutsWrap(
    val success: Boolean? = null,
    val data: List<PayoutDto> = emptyList(),
)
