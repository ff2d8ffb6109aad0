package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ChatFile 对象。[expired]=true 表示文件已过期。
 */
@Serializable
data class ChatFileDto(
  val id: String,
  val kind: String = "",
  val mime: String = "",
  val size: Long = 0,
  val name: String = "",
  val width: Int = 0,
  val height: Int = 0,
  @SerialName("duration_ms") val durationMs: Long = 0,
  @SerialName("expires_at") val expiresAt: String? = null,
  val expired: Boolean = false,
)
