/*
 * Reply of a transfer or withdraw request; data is null when the key is absent.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.Serializable

@Serializable
data class PayoutResultWrap(
    val success: Boolean? = null,
    val data: PayoutResultDto? = null,
)
