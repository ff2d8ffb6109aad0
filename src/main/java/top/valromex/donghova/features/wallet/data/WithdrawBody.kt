/*
 * Withdrawal request payload that sends an amount in toman to a card number and holder under
 * snake_case JSON keys, with an optional idempotency key.
 */
package top.valromex.donghova.features.wallet.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WithdrawBody(
    @SerialName("amount_toman")      val amountToman: Long,
    @SerialName("card_number")       val cardNumber: String,
    @SerialName("card_holder")       val cardHolder: String,
    @SerialName("idempotency_key")   val idempotencyKey: String? = null,
)
