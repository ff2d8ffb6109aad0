/*
 * Maps JSON with plan_ids, plans and unlock_days_before; any missing key decodes to an empty list
 * or null.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LockedPlansInner(
    @SerialName("plan_ids") val planIds: List<String> = emptyList(),
    val plans: List<LockedPlanDto> = emptyList(),
    @SerialName("unlock_days_before") val unlockDaysBefore: Int? = null,
)
