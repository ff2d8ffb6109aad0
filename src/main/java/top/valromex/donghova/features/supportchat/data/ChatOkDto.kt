package top.valromex.donghova.features.supportchat.data

import kotlinx.serialization.Serializable

/**
 * 通用回复 — 形如 `{ "ok": true }`。
 *
 * @property ok true=操作成功
 */
@Serializable
data class ChatOkDto(val ok: Boolean = false)
