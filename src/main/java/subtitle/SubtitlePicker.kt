/*
 * Finds the subtitle a stored TrackChoice points to among the server's subtitle entries. No choice,
 * a switched-off choice or one without a kind picks nothing. A choice with neither language nor
 * label falls back to its stored index. Otherwise entries whose language and label both match
 * come first, then those matching the language alone; among hits the stored index wins, else the
 * first hit.
 */
package subtitle

import top.valromex.donghova.features.player.data.SubtitleEntry
import top.valromex.donghova.features.player.data.TrackChoice

object SubtitlePicker {
    fun pick(tracks: List<SubtitleEntry>, choice: TrackChoice?): SubtitleEntry? {
        if (choice == null || choice.off || choice.kind.isEmpty()) return null
        // A choice stored for an embedded track keeps its language but not its position.
        val index = if (choice.kind == TrackChoice.API) choice.index else -1
        if (choice.language.isBlank() && choice.label.isBlank()) return tracks.getOrNull(index)
        if (choice.kind != TrackChoice.API && choice.language.isBlank()) return null
        val sameLanguage = tracks.indices.filter { tracks[it].language.equals(choice.language, ignoreCase = true) }
        val full = sameLanguage.filter { choice.label.isBlank() || tracks[it].displayLabel == choice.label }
        val hits = full.ifEmpty { sameLanguage }
        return tracks.getOrNull(if (index in hits) index else hits.firstOrNull() ?: -1)
    }
}
