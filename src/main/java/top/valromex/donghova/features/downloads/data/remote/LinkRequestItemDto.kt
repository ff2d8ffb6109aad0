/*
 * Pairs an episode ID with a video file ID under the JSON keys episode_id and video_file_id.
 */
package top.valromex.donghova.features.downloads.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding fails if either key is missing.
 */
@Serializable
data class LinkRequestItemDto(
    @SerialName("episode_id")
    val episodeId: String,

    @SerialName("video_file_id")
    val videoFileId: String
)
