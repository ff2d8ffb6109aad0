package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's viewing credit: subscribers have no balance to show, everyone else gets the balance
 * already formatted by the server.
 */
@Serializable
data class CreditBalanceWrapDto(
    val success: Boolean? = null,
    val data: CreditBalanceDto? = null,
)

@Serializable
data class CreditBalanceDto(
    @SerialName("formatted_balance") val formattedBalance: String? = null,
    val subscription: Boolean = false,
)
