/*
 * Wraps OffersInner under key data, decoding to null when absent.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
data class OffersDto(
    val data: OffersInner? = null,
)
