/*
 * Decoded subtitle reply where any missing field defaults to no entries, a null success and
 * extracting false.
 */
package top.valromex.donghova.features.player.data

import kotlinx.serialization.Serializable

@Serializable
data class SubtitlesResponse(
    val success: Boolean? = null,
    val data: List<SubtitleEntry> = emptyList(),
    val extracting: Boolean = false,
)
