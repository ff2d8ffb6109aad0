/*
 * Nested payment fields of a PaymentInitDto reply, read when the top level lacks them.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentInitInner(
    @SerialName("payment_url") val paymentUrl: String? = null,
    @SerialName("payment_id") val paymentId: String? = null,
)
