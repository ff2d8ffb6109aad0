/*
 * Wallet checkout response; its flag and payload both default to null when absent.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
data class WalletCheckoutDto(
  val success: Boolean? = null,
  val data: WalletCheckoutInner? = null,
)
