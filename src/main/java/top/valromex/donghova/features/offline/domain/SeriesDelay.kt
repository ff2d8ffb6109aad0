package top.valromex.donghova.features.offline.domain

import kotlinx.serialization.Serializable

/**
 * 延迟采样记录
 *
 * @property k 键
 * @property v 延迟值
 * @property at 采样时间
 */
@Serializable
data class SeriesDelay(
    val k: String,
    val v: Double,
    val at: Long,
)
