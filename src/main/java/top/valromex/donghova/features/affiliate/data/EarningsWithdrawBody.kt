/*
 * Carries a withdrawal amount, card number, card holder and idempotency key, serialized under
 * snake_case JSON names.
 */
package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is absent.
 */
@Serializable
data class EarningsWithdrawBody(
    @SerialName("amount_toman") val amountToman: Long,
    @SerialName("card_number") val cardNumber: String,
    @SerialName("card_holder") val cardHolder: String,
    @SerialName("idempotency_key") val idempotencyKey: String,
)
