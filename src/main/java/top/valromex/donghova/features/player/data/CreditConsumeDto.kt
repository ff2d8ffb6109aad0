package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

/** The balance left after a consume; a refused consume comes back as status 402 instead. */
@Serializable
data class CreditConsumeDto(
    val success: Boolean? = null,
    val data: CreditBalanceDto? = null,
)
