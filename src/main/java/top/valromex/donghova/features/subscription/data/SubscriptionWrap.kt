/*
 * Reply of subscriptions/me as SubscriptionApi.me decodes it; nothing reads its fields.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
class SubscriptionWrap
