package top.valromex.donghova.features.announcements.data

import kotlinx.serialization.Serializable

/**
 * 单条弹窗已读记录。
 *
 * 字段：
 *  - [v]：弹窗版本号
 *  - [last]：上次展示时间戳
 *  - [never]：是否标记为"不再提示"
 */
@Serializable
data class PopupSeen(
    // v = 弹窗版本号
    val v: Int = 0,
    // last = 上次展示时间戳
    val last: Long = 0,
    // never = 是否标记为“不再提示”
    val never: Boolean = false,
)
