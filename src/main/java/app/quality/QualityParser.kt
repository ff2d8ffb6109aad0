/*
 * Reads the pixel height out of a quality label ("720p", "1080", "4k") for ordering files; the
 * parsing itself is QualityOptions.parseResolution. An unreadable label counts as 0.
 */
package app.quality

import top.valromex.donghova.features.player.data.QualityOptions

object QualityParser {
    fun parse(label: String?): Int = QualityOptions.parseResolution(label) ?: 0
}
