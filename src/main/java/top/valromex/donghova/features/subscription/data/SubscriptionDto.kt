/*
 * Models a subscription read from JSON with kotlinx.serialization and reduces its several activity
 * signals to one derived flag.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionDto(
    // 全缺省避免反序列化抛错。
    @SerialName("is_active") val isActive: Boolean = false,
    val active: Boolean = false,
    val status: String? = null,
    @SerialName("plan_id") val planId: String? = null,
    val plan: PlanDto? = null,
    @SerialName("plan_name") val planName: String? = null,
    @SerialName("starts_at") val startsAt: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("remaining_seconds") val remainingSeconds: Long? = null,
    @SerialName("days_remaining") val daysRemaining: Int? = null,
) {
    // 任一激活标志或状态为 "active"/"upgraded" 即视为激活。
    val activeNow: Boolean
        get() = isActive || active || status == "active" || status == "upgraded"
}
