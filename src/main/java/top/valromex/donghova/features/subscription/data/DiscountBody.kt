/*
 * Serializable body carrying a discount code, optionally scoped to one plan or all plans.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Plan fields default to null, so only the code is required.
 */
@Serializable
data class DiscountBody(
    val code: String,
    @SerialName("plan_id") val planId: String? = null,
    @SerialName("all_plans") val allPlans: Boolean? = null
)
