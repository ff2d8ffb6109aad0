/*
 * Decoded wallet balance held as a Long; a missing balance key decodes to zero.
 */
package top.valromex.donghova.features.donations.data

import kotlinx.serialization.Serializable

@Serializable
data class WalletBalanceDto(
    val balance: Long = 0
)
