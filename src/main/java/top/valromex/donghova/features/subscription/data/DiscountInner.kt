/*
 * Models a discount-code check result decoded by kotlinx.serialization, mapping snake_case JSON
 * keys to properties.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode as null, or as an empty list for
 * applicablePlanIds.
 */
@Serializable
data class DiscountInner(
    val valid: Boolean? = null,
    val code: String? = null,
    val type: String? = null,
    val value: Double? = null,
    @SerialName("discount_amount") val discountAmount: Double? = null,
    @SerialName("final_amount") val finalAmount: Double? = null,
    @SerialName("applicable_plan_ids") val applicablePlanIds: List<String> = emptyList(),
    val reason: String? = null,
    @SerialName("min_purchase") val minPurchase: Double? = null,
    @SerialName("plan_applicable") val planApplicable: Boolean? = null,
)
