package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result of a payout request; [payout] may be null.
 */
@Serializable
data class PayoutResultDto(
    val payout: PayoutDto? = null,
    val replayed: Boolean = false,
    val available: Long = 0,
    @SerialName("wallet_balance") val walletBalance: Long? = null,
)
