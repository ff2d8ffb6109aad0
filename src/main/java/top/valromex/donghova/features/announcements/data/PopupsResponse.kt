/*
 * Serializable wrapper that carries the popup list from a decoded response.
 */
package top.valromex.donghova.features.announcements.data

import kotlinx.serialization.Serializable

@Serializable
data class PopupsResponse(
    // 弹窗列表，缺失时为 null
    val data: List<PopupDto>? = null,
)
