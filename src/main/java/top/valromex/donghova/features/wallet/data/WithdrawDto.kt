/*
 * Decoded withdrawal response; both fields have defaults, so either may be missing from the
 * payload.
 */
package top.valromex.donghova.features.wallet.data

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawDto(
    val id: String? = null,
    val replayed: Boolean = false,
)
