/*
 * Validates and repairs player profile settings and picks a playback file. The allowed-value lists
 * and patterns above drive sanitize, which clamps numbers, checks colors and maps unknown options
 * back to defaultSettings. normalizeQuality gives quality strings one canonical form, shared by
 * sanitize and selectVideoFile, and toSubtitleSettings turns a saved subtitle profile into player
 * subtitle settings.
 */
package top.valromex.donghova.features.playerprofile.data

import top.valromex.donghova.features.player.data.QualityOptions
import top.valromex.donghova.features.player.data.SubtitleColors
import top.valromex.donghova.features.player.data.SubtitleSettings
import top.valromex.donghova.features.player.data.VideoFileDto
import java.util.regex.Pattern

object ProfileSettingsNormalizer {
    val defaultSettings = ProfileSettings()
    val fontFamilies = listOf("yekan", "vazirmatn", "tahoma", "arial")
    val resizeModes = listOf("fit", "zoom", "fill")
    val hdrModes = listOf("off", "light", "balanced", "strong")
    val seekSteps = listOf(5, 10, 15, 30)
    val qualityOptions = listOf("auto", "2160p", "1080p", "720p", "480p", "360p")
    /**
     * Matches auto, three- or four-digit values ending in p, or a single digit 1 to 9 followed by
     * k, all case-insensitively.
     */
    val qualityPattern = Regex("^(?i:auto|[0-9]{3,4}p|[1-9]k)$")

    // Runs of whitespace characters, including Unicode spaces.
    val whitespacePattern: Pattern =
        Pattern.compile("[\\t\\n\\u000B\\f\\r \\u0085\\u00A0\\u1680\\u2000-\\u200A\\u2028\\u2029\\u202F\\u205F\\u3000]+")
    val hexColorPattern = Regex("^#[0-9A-Fa-f]{6}$")

    /**
     * Any unknown font key falls back to the same display name as yekan, so every key gets a name.
     */
    fun fontDisplayName(font: String) = when (font) {
        "vazirmatn" -> "Vazirmatn"
        "tahoma" -> "Tahoma"
        "arial" -> "Arial"
        else -> "Yekan Bakh"
    }

    /**
     * Compares against display names rather than keys, so tahoma gives false while Tahoma or
     * TAHOMA gives true.
     */
    fun isFontFamilyAvailable(family: String): Boolean =
        fontFamilies.any { fontDisplayName(it).equals(family, ignoreCase = true) }

    /**
     * Prefix test on the lowercased code; null or empty gives false, and fa-IR or persian give
     * true.
     */
    fun isPersianLanguage(language: String?): Boolean {
        val code = language?.lowercase().orEmpty()
        return code.startsWith("fa") || code.startsWith("per") || code.startsWith("pes")
    }

    fun normalizeQuality(quality: String?): String {
        val clean = quality.orEmpty().trim()
        // Only the suffix letter is rewritten, so 1080P becomes 1080p and 4k becomes 4K; blank or
        // invalid input, or auto in any case, gives auto.
        return if (qualityPattern.matches(clean) && !clean.equals("auto", ignoreCase = true)) {
            clean.dropLast(1) + if (clean.last().lowercaseChar() == 'k') 'K' else 'p'
        } else {
            "auto"
        }
    }

    fun pickOption(value: String, options: List<String>, fallback: String): String {
        val normalized = value.trim().lowercase()
        return if (normalized in options) normalized else fallback
    }

    /**
     * Returns null when the preference is auto, cannot be parsed, or matches nothing, and files
     * with a null or blank URL are ignored.
     */
    fun selectVideoFile(files: List<VideoFileDto>, preferredQuality: String?): VideoFileDto? {
        val available = files.filter { !it.fileUrl.isNullOrBlank() }
        val qualities = available.map { it.quality }
        val preferred = normalizeQuality(preferredQuality)
        val selectedQuality = when {
            preferred == "auto" -> null
            else -> {
                val known = qualities.filterNotNull().filter { it.isNotBlank() }
                val exact = known.firstOrNull { it.equals(preferred, ignoreCase = true) }
                if (exact != null) {
                    exact
                } else {
                    // Reached only without an exact case-insensitive match; a height of zero or
                    // less from QualityOptions counts as unusable.
                    val target = QualityOptions.parseResolution(preferred) ?: 0
                    if (target <= 0) {
                        null
                    } else {
                        // Same height, else the nearest lower one, else the nearest higher one.
                        val candidates = known.map { it to (QualityOptions.parseResolution(it) ?: 0) }
                            .filter { it.second > 0 }
                        // If the known qualities parse to 1080 and 480 and 720 is wanted, 480p is
                        // chosen; with only 1080 available, 1080p is chosen.
                        candidates.firstOrNull { it.second == target }?.first
                            ?: candidates.filter { it.second < target }.maxByOrNull { it.second }?.first
                            ?: candidates.filter { it.second > target }.minByOrNull { it.second }?.first
                    }
                }
            }
        }
        val chosenQuality = selectedQuality ?: return null
        // Among files of the chosen quality the primary one wins, otherwise the first one in list
        // order.
        return available.filter { it.quality.equals(chosenQuality, ignoreCase = true) }
            .firstOrNull { it.isPrimary }
            ?: available.firstOrNull { it.quality.equals(chosenQuality, ignoreCase = true) }
    }

    fun sanitize(settings: ProfileSettings): ProfileSettings {
        val s = settings.subtitle
        val p = settings.playback
        // Colors failing the #RRGGBB pattern take the default, and all colors are uppercased, so
        // #ff0000 becomes #FF0000.
        val subtitle = s.copy(
            size = s.size.coerceIn(12, 40),
            color = (s.color.takeIf { it.matches(hexColorPattern) }
                ?: defaultSettings.subtitle.color).uppercase(),
            bgColor = (s.bgColor.takeIf { it.matches(hexColorPattern) }
                ?: defaultSettings.subtitle.bgColor).uppercase(),
            bgOpacity = s.bgOpacity.coerceIn(10, 100),
            font = pickOption(s.font, fontFamilies, defaultSettings.subtitle.font),
            position = s.position.coerceIn(0, 300),
        )
        // NaN or infinite doubles take the lower bound before clamping and are then rounded to two
        // decimals, e.g. speed 1.237 becomes 1.24.
        val playback = p.copy(
            speed = p.speed.safe(0.25).coerceIn(0.25, 4.0).rounded2(),
            resize = pickOption(p.resize, resizeModes, defaultSettings.playback.resize),
            hdr = pickOption(p.hdr, hdrModes, defaultSettings.playback.hdr),
            volume = p.volume.safe(0.0).coerceIn(0.0, 1.0).rounded2(),
            brightness = p.brightness.safe(0.2).coerceIn(0.2, 1.0).rounded2(),
            seekStep = p.seekStep.takeIf { it in seekSteps } ?: defaultSettings.playback.seekStep,
        )
        return ProfileSettings(
            quality = normalizeQuality(settings.quality),
            subtitle = subtitle,
            playback = playback,
        )
    }

    fun toSubtitleSettings(sub: SubtitleProfile): SubtitleSettings {
        val argb = SubtitleSettings.parseColor(sub.bgColor)
        // Opacity is clamped here as well, so 5 gives alpha 0.10 and 55 gives 0.55.
        val bgAlpha = sub.bgOpacity.coerceIn(10, 100) / 100f
        return SubtitleSettings(
            color = sub.color,
            bg = SubtitleColors.toRgbaString(
                red = Math.round(argb.red * 255f).coerceIn(0, 255),
                green = Math.round(argb.green * 255f).coerceIn(0, 255),
                blue = Math.round(argb.blue * 255f).coerceIn(0, 255),
                alpha = bgAlpha,
            ),
            bgEnabled = sub.bgEnabled,
            fontSize = sub.size.toFloat(),
            fontFamily = fontDisplayName(sub.font),
            bottomOffset = sub.position.toFloat(),
            bold = sub.bold,
            shadow = sub.shadow,
        )
    }

    private fun Double.rounded2() = Math.round(this * 100.0) / 100.0

    private fun Double.safe(fallback: Double) = if (isNaN() || isInfinite()) fallback else this
}
