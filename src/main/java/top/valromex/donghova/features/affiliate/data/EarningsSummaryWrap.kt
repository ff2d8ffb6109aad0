/*
 * Reply of affiliates/me/summary; data is null when the key is absent.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable

@Serializable
data class EarningsSummaryWrap(
    val success: Boolean? = null,
    val data: EarningsSummaryDto? = null,
)
