/*
 * Matches quality labels by pixel height and supplies validation regexes; setQuality in
 * PlayerPrefsStore checks ALNUM_TOKEN before storing a quality token.
 */
package top.valromex.donghova.features.player.data

import kotlin.math.abs

/** Shared validation + resolution matching for quality option lists. */
object QualityOptions {
    /**
     * Resolves a quality target against an option list: exact case-insensitive match first,
     * then the option whose parsed height has the smallest difference to the target's
     * (ties -> lower resolution).
     */
    fun pickClosestOption(target: String?, options: ArrayList<String?>): String? {
        if (target.isNullOrBlank()) return null
        val choices = options.filterNotNull()
        if (choices.isEmpty()) return null
        // An exact match wins even when the target has no parseable height.
        choices.firstOrNull { it.equals(target, ignoreCase = true) }?.let { return it }
        val targetHeight = parseResolution(target) ?: return null
        return choices
            .mapNotNull { option -> parseResolution(option)?.let { option to it } }
            .minWithOrNull(compareBy({ abs(it.second - targetHeight) }, { it.second }))
            ?.first
    }

    /** Height in pixels from labels such as `720p`, `1080` or `4k`. */
    fun parseResolution(label: String?): Int? {
        if (label == null) return null
        // Lowercasing lets 720P and 4K match.
        val value = label.trim().lowercase()
        val pixelMatch = Regex("^(\\d{3,4})p?$").matchEntire(value)
        if (pixelMatch != null) return pixelMatch.groupValues[1].toInt()
        val kMatch = Regex("^(\\d)k$").matchEntire(value)
        return kMatch?.let { match ->
            match.groupValues[1].toInt().let { k -> if (k == 2) 1440 else k * 540 }
        }
    }

    /** Alphanumeric token of 1 to 8 characters. */
    val ALNUM_TOKEN = Regex("^[0-9A-Za-z]{1,8}$")
    /** Language tag such as `en` or `pt-BR`. */
    val LANGUAGE_TAG = Regex("^[A-Za-z]{2,3}(-[A-Za-z0-9]{2,8})?$")
}
