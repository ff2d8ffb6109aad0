/*
 * Payment response whose id and URL may appear at top level or nested.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentInitDto(
    val success: Boolean? = null,
    @SerialName("payment_url") val paymentUrl: String? = null,
    @SerialName("payment_id") val paymentId: String? = null,
    val data: PaymentInitInner? = null,
) {
    /**
     * Top-level fields win; both getters yield null when neither level carries a value.
     */
    val id: String? get() = paymentId ?: data?.paymentId
    val url: String? get() = paymentUrl ?: data?.paymentUrl
}
