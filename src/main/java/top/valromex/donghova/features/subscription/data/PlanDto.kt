/*
 * One plan of PlansDto and SubscriptionDto; nothing reads its fields.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
class PlanDto
