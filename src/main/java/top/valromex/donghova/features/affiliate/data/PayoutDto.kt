package top.valromex.donghova.features.affiliate.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One payout entry.
 */
@Serializable
data class PayoutDto(
    val id: String = "",
    val kind: String = "",
    val status: String = "",
    @SerialName("amount_toman") val amountToman: Long = 0,
    @SerialName("admin_note") val adminNote: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
