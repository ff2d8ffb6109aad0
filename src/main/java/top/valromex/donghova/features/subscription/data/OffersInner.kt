/*
 * Holds offer list and renew_unlock_days; missing keys yield an empty list or null.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OffersInner(
    val offers: List<OfferDto> = emptyList(),
    @SerialName("renew_unlock_days") val renewUnlockDays: Int? = null,
)
