/*
 * Top-level batch-download reply: when keys are missing, success and meta stay null and data
 * becomes an empty list rather than failing to decode.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

@Serializable
data class BatchDownloadResponseDto(
    val success: Boolean? = null,
    val data: List<BatchDownloadItemDto> = emptyList(),
    val meta: BatchDownloadMetaDto? = null,
)
