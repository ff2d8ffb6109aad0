/*
 * Wraps a discount-check response and derives default-safe values from its optional inner record.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
data class DiscountDto(
    val success: Boolean? = null,
    val data: DiscountInner? = null
) {
    val valid: Boolean get() = data?.valid ?: false
    /**
     * Nonzero only when type is "percentage", so a value of 15 yields 15 there and 0 for any other
     * type.
     */
    val percent: Int get() = if (data?.type == "percentage") data.value?.toInt() ?: 0 else 0
    val discountAmountToman: Long get() = data?.discountAmount?.toLong() ?: 0
    /**
     * Unlike the discount amount, this stays null when absent instead of defaulting to 0.
     */
    val finalAmountToman: Long? get() = data?.finalAmount?.toLong()
}
