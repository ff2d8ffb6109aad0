package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** 配额响应数据（可能经 [QuotaWrapDto] 的 `data` 包一层） */
@Serializable
data class QuotaDto(
    @SerialName("has_access") val hasAccess: Boolean = false,
    val unlimited: Boolean = false,
    val limit: Int = 0,
    val used: Int = 0,
    val remaining: Int = 0,
    @SerialName("resets_at") val resetsAt: String? = null,
)
