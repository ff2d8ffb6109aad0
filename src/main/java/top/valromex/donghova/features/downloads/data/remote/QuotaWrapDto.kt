package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.Serializable

/** 配额响应的 `{ success, data }` 包装结构 */
@Serializable
data class QuotaWrapDto(
    val success: Boolean? = null,
    val data: QuotaDto? = null,
)
