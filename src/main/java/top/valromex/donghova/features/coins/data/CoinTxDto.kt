package top.valromex.donghova.features.coins.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 流水记录。 */
@Serializable
data class CoinTxDto(
    val id: String? = null,
    val type: String? = null,
    val amount: Long = 0,
    val description: String? = null,
    @SerialName("balance_after") val balanceAfter: Long? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
