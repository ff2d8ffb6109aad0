/*
 * Holds one immutable snapshot of the TV player screen, which is replaced as a whole through copy,
 * as CreditConsumer does when it sets creditExhausted or creditBadge. Two getters derive values
 * from the stored fields: the episode before the current one among its siblings, and the quality
 * label of the file that is playing.
 */
package app.player.ui2

import top.valromex.donghova.features.player.data.SiblingDto
import top.valromex.donghova.features.player.data.SubtitleCue
import top.valromex.donghova.features.player.data.SubtitleEntry
import top.valromex.donghova.features.player.data.SubtitleSettings
import top.valromex.donghova.features.player.data.VideoFileDto
import top.valromex.donghova.features.playerprofile.data.PlayerChoices
import top.valromex.donghova.features.playerprofile.data.PlayerProfile

/**
 * subtitleSettings and choices have no defaults, so every construction must supply them; loading
 * starts true.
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
    val siblings: List<SiblingDto> = emptyList(),
    val qualities: List<VideoFileDto> = emptyList(),
    val videoUrl: String? = null,
    val resumeSeconds: Int = 0,
    val subtitleTracks: List<SubtitleEntry> = emptyList(),
    val activeSubtitleId: String? = null,
    val subtitleCues: List<SubtitleCue> = emptyList(),
    val subtitleSettings: SubtitleSettings,
    val choices: PlayerChoices,
    val subtitleSource: String? = null,
    val subtitleDelayMs: Long = 0,
    val seriesKey: String? = null,
    val creditBadge: String? = null,
    val creditExhausted: Boolean = false,
    val profiles: List<PlayerProfile> = emptyList(),
    val activeProfileId: String? = null,
    val appliedProfile: PlayerProfile? = null,
    val profileApplyToken: Int = 0,
    val message: String? = null,
) {
    /**
     * Gives null when episodeId is missing from siblings (index -1) or is the first entry (index
     * 0); at index 2 it gives siblings[1].
     */
    val previousSibling: SiblingDto? get() = siblings.indexOfFirst { it.id == episodeId }.let { idx -> if (idx > 0) siblings.getOrNull(idx - 1) else null }
    /**
     * Null unless some quality's fileUrl equals videoUrl exactly; if several match, the first one
     * wins.
     */
    val currentQuality: String? get() = qualities.firstOrNull { it.fileUrl == videoUrl }?.quality
}
