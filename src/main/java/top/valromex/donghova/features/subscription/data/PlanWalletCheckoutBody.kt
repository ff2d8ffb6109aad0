/*
 * Request body carrying a type, reference id, toman amount and optional discount code, serialized
 * under snake_case keys.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlanWalletCheckoutBody(
    val type: String,
    @SerialName("reference_id") val referenceId: String,
    @SerialName("amount_toman") val amountToman: Long,
    @SerialName("discount_code") val discountCode: String? = null,
)
