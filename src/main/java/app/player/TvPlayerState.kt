/*
 * Holds the player screen's whole state as one immutable value: loading and error flags, the
 * episode and its siblings, the available video files, subtitle data and credit status. As a data
 * class, it can be replaced with copy().
 */
package app.player

import top.valromex.donghova.features.player.data.SubtitleSettings
import top.valromex.donghova.features.player.data.VideoFileDto

/**
 * A fresh instance starts in loading with empty lists and no URL; subtitleSettings has no default
 * and must always be supplied.
 */
data class TvPlayerState(
    val loading: Boolean = true,
    val error: String? = null,
    val locked: Boolean = false,
    val episodeId: String? = null,
    val episodeNumber: Int? = null,
    val episodeTitle: String? = null,
    val animeTitle: String? = null,
    val animePoster: String? = null,
    val siblings: List<*> = emptyList<Any>(),
    val qualities: List<VideoFileDto> = emptyList(),
    val videoUrl: String? = null,
    val resumeSeconds: Int = 0,
    val subtitleTracks: List<*> = emptyList<Any>(),
    val activeSubtitleId: String? = null,
    val subtitleCues: List<*> = emptyList<Any>(),
    val subtitleSettings: SubtitleSettings,
    val creditBadge: String? = null,
    val creditExhausted: Boolean = false,
) {
    // Quality label of the file that is currently playing, if it is one of the listed qualities
    fun currentQuality(): String? = qualities.find { it.fileUrl == videoUrl }?.quality
}
