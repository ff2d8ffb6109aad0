/*
 * Shared media-file constants: recognised media and subtitle extensions, precompiled patterns for
 * extensions and episode numbers, and a cache-key builder.
 */
package app.media

import java.util.regex.Pattern

object MediaFileUtils {
    val VIDEO_EXTENSIONS: List<String> = listOf(
        "mp4", "m4v", "mkv", "webm", "mov", "avi", "wmv", "flv", "ts", "m2ts", "mts",
        "3gp", "ogv", "ogg", "mpg", "mpeg", "mp3", "m4a", "aac", "flac", "wav", "opus"
    )

    val SUBTITLE_EXTENSIONS: List<String> = listOf("srt", "vtt", "ass", "ssa")

    /**
     * Captures a 1–5 character lowercase alphanumeric extension after the last dot, so uppercase
     * names only match after lowercasing.
     */
    private val FILE_EXTENSION_REGEX = Pattern.compile("\\.([a-z0-9]{1,5})$")

    /**
     * Captures the episode in forms like S01E05; the lookahead rejects longer digit runs, so
     * S01E12345 does not match at all.
     */
    private val SEASON_EPISODE_SXXEYY = Pattern.compile("[sS]\\d{1,2}\\s*[eE](\\d{1,4})(?!\\d)")
    /**
     * Matches E12, Ep 12 or Episode-12, but only where the E is not preceded by a letter or digit.
     */
    private val SEASON_EPISODE_EP_PREFIX = Pattern.compile("(?:^|[^a-zA-Z0-9])[eE](?:[pP](?:[iI][sS][oO][dD][eE])?)?[\\s._-]*(\\d{1,4})(?![0-9a-zA-Z])")
    /**
     * A bare 1–3 digit number between delimiters, e.g. "Show - 07.mkv" captures 07.
     */
    private val SEASON_EPISODE_NUMBER_WITH_DELIM = Pattern.compile("(?:^|[\\s._\\-\\[(])(\\d{1,3})(?:[\\s._\\-\\])]|$)")
    /**
     * Splits text into alternating digit and non-digit runs, e.g. "ep10b" gives ep, 10, b.
     */
    private val DIGIT_SPLITTER_REGEX = Pattern.compile("[0-9]+|[^0-9]+")

    fun buildCacheKey(name: String, start: Long, end: Long): String = "$name|$start|$end"
}
