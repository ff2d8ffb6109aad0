/*
 * Maps a locked-plan JSON object's snake_case keys onto fields, keeping timestamps as unparsed
 * strings.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LockedPlanDto(
    @SerialName("plan_id") val planId: String = "",
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("unlocks_at") val unlocksAt: String? = null,
)
