/*
 * Converts subtitle background color strings to float channels and back, and derives panel state
 * from them: which preset swatch a background matches and how dim it is. Every accepted format is
 * parsed by SubtitleSettings.parseColor.
 */
package top.valromex.donghova.features.player.data

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import kotlin.math.roundToInt

/** Color channel math + preset swatches for the subtitle panel. */
object SubtitleColors {
    /**
     * Scales 0f..1f to 0..255 with rounding, so 0.5f gives 128; out-of-range input is clamped.
     */
    fun toChannel(value: Float): Int = (value * 255f).roundToInt().coerceIn(0, 255)

    /** Channels `[r, g, b, alpha]` (0f..1f) of a background color given as `#hex`
     *  or `rgb(a)`; anything else reads as 65% black. */
    fun parseColorChannels(color: String): List<Float> {
        val trimmed = color.trim()
        // Only strings starting with # or rgb, in any letter case, are parsed; all others take the
        // fallback.
        val packed = if (trimmed.startsWith("#") || trimmed.lowercase().startsWith("rgb")) {
            SubtitleSettings.parseColor(trimmed)
        } else {
            Color(0f, 0f, 0f, .65f, ColorSpaces.Srgb)
        }
        return listOf(
            packed.red,
            packed.green,
            packed.blue,
            packed.alpha,
        )
    }

    fun matchesPreset(bg: String, swatch: Swatch): Boolean {
        val c = parseColorChannels(bg)
        // Alpha is ignored, so a half-transparent black still matches the black swatch.
        return toChannel(c[0]) == swatch.red && toChannel(c[1]) == swatch.green && toChannel(c[2]) == swatch.blue
    }

    /** 0-90 dimming percent of a background, from its alpha. */
    fun backgroundChannels(bg: String): Int {
        val chans = parseColorChannels(bg)
        // Alpha 0.65 gives 35; a fully transparent background gives 100, which is clamped to 90.
        return ((1f - chans[3]) * 100f).roundToInt().coerceIn(0, 90)
    }

    /** Alpha is clamped to 0..1 and kept to 2 decimals. */
    fun toRgbaString(red: Int, green: Int, blue: Int, alpha: Float): String {
        val a = (alpha.coerceIn(0f, 1f) * 100f).roundToInt() / 100f
        // Whole values drop the decimal: alpha 0.456 rounds to 0.46, while 1f prints as 1.
        val aStr = if (a == a.toInt().toFloat()) a.toInt().toString() else a.toString()
        return "rgba($red,$green,$blue,$aStr)"
    }

    val PRESETS = listOf(
        Swatch(0, 0, 0, "سیاه"),
        Swatch(15, 23, 70, "سرمه\u200Cای"),
        Swatch(75, 75, 80, "خاکستری"),
        Swatch(88, 28, 135, "بنفش"),
        Swatch(6, 78, 59, "سبز تیره"),
    )
}
