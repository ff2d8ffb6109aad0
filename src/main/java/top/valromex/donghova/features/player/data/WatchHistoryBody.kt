/*
 * Holds one playback progress report for an episode, serialized by kotlinx.serialization, with
 * snake_case JSON keys set through SerialName.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Session, delta, quality and visitor fields default to null, so callers may leave them out.
 */
@Serializable
data class WatchHistoryBody(
    @SerialName("episode_id") val episodeId: String,
    /** 观看进度（秒，整数） */
    @SerialName("progress_seconds") val progressSeconds: Int,
    /** 剧集总时长（秒，整数） */
    @SerialName("duration_seconds") val durationSeconds: Int,
    val completed: Boolean,
    @SerialName("session_id") val sessionId: String? = null,
    /** 本次播放增量秒数 */
    @SerialName("watched_delta") val watchedDelta: Int? = null,
    val quality: String? = null,
    /** 统一访客 ID */
    @SerialName("visitor_id") val visitorId: String? = null,
)
