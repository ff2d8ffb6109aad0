/*
 * Serializes an earnings transfer request to JSON under snake_case keys; neither field has a
 * default.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EarningsTransferBody(
    @SerialName("amount_toman") val amountToman: Long,
    @SerialName("idempotency_key") val idempotencyKey: String,
)
