/*
 * Reply of subscriptions/me as the credit feature reads it; the payload is kept as untyped JSON.
 */
package top.valromex.donghova.features.credit.data

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SubscriptionSummaryDto(
    val success: Boolean? = null,
    val data: JsonElement? = null,
)
