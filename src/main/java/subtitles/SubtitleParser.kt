/*
 * Turns a WebVTT (or SRT) body into cues sorted by start time. A cue is a timing line
 * "start --> end" (hh:mm:ss.mmm or mm:ss.mmm, a comma also accepted before the milliseconds)
 * followed by its text lines up to the next blank line; markup tags are dropped from the text.
 * Header blocks, notes and cues with an unreadable timing or no text are skipped.
 */
package subtitles

import top.valromex.donghova.features.player.data.SubtitleCue

object SubtitleParser {
    private val tag = Regex("<[^>]*>")

    fun parse(text: String): List<SubtitleCue> {
        val cues = ArrayList<SubtitleCue>()
        val lines = text.replace("\r\n", "\n").replace('\r', '\n').removePrefix("\uFEFF").split('\n')
        var i = 0
        while (i < lines.size) {
            val line = lines[i]
            i++
            val arrow = line.indexOf("-->")
            if (arrow < 0) continue
            val start = parseTime(line.substring(0, arrow))
            // Cue settings may follow the end time ("00:05.000 line:90%").
            val end = parseTime(line.substring(arrow + 3).trim().substringBefore(' '))
            val body = StringBuilder()
            while (i < lines.size && lines[i].isNotBlank()) {
                if (body.isNotEmpty()) body.append('\n')
                body.append(lines[i].replace(tag, "").trim())
                i++
            }
            if (start != null && end != null && body.isNotBlank()) cues.add(SubtitleCue(start, end, body.toString()))
        }
        return cues.sortedBy { it.start }
    }

    /** Seconds from "hh:mm:ss.mmm" or "mm:ss.mmm"; null when the text is not a time. */
    fun parseTime(raw: String): Double? {
        val parts = raw.trim().replace(',', '.').split(':')
        if (parts.size !in 2..3) return null
        val seconds = parts.last().toDoubleOrNull() ?: return null
        val minutes = parts[parts.size - 2].toIntOrNull() ?: return null
        val hours = if (parts.size == 3) parts[0].toIntOrNull() ?: return null else 0
        return hours * 3600.0 + minutes * 60.0 + seconds
    }
}
