/*
 * Wraps a status response's single payment record, null when absent.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
data class PaymentStatusDto(
    val data: PaymentRecordDto? = null,
)
