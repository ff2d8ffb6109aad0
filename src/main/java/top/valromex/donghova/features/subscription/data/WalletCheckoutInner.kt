/*
 * Holds the wallet checkout payload, mapping snake_case JSON keys to Kotlin properties.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode as null, except bonus_days, which defaults to zero.
 */
@Serializable
data class WalletCheckoutInner(
  @SerialName("subscription_id") val subscriptionId: String? = null,
  @SerialName("expires_at") val expiresAt: String? = null,
  val balance: Long? = null,
  @SerialName("bonus_days") val bonusDays: Int = 0,
)
