/*
 * Reply of subscriptions/me as the credit feature reads it; nothing reads its fields.
 */
package top.valromex.donghova.features.credit.data

import kotlinx.serialization.Serializable

@Serializable
class SubscriptionSummaryDto
