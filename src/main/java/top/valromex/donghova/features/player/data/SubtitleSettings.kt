/*
 * Holds the subtitle look as a serializable data class and turns its color strings into Compose
 * colors through parseColor each time they are read. loadSettings reads a JSON string from shared
 * preferences under PrefsKey and decodes it, returning defaults when nothing is stored or decoding
 * fails. The companion also offers fixed lists of hex colors and font names, each with a Persian
 * label.
 */
package top.valromex.donghova.features.player.data

import android.content.Context
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import o3.TextOption
import java.util.regex.Pattern

/**
 * تنظیمات ظاهر زیرنویس.
 */
@Serializable
data class SubtitleSettings(
    val color: String = "#FFFFFF",
    val bg: String = "rgba(0,0,0,0.65)",
    val bgEnabled: Boolean = true,
    val fontSize: Float = 18f,
    val fontFamily: String = "Yekan Bakh",
    val bottomOffset: Float = 84f,
    val bold: Boolean = true,
    val shadow: Boolean = true
) {
    /**
     * Computed on every access, so a malformed bg string yields Transparent rather than failing.
     */
    val bgColor: androidx.compose.ui.graphics.Color
        get() = parseColor(bg)
    val textColor: androidx.compose.ui.graphics.Color
        get() = parseColor(color)

    companion object {
        const val PrefsKey = "sub_settings"

        val textColors = listOf(
            TextOption("#FFFFFF", "سفید"),
            TextOption("#FBBF24", "زرد"),
            TextOption("#34D399", "سبز"),
            TextOption("#60A5FA", "آبی"),
            TextOption("#F87171", "قرمز"),
            TextOption("#E879F9", "بنفش")
        )

        val fonts = listOf(
            TextOption("Yekan Bakh", "یکان\u200cبخ"),
            TextOption("Vazirmatn", "وزیر"),
            TextOption("Tahoma", "تاهوما"),
            TextOption("Arial", "آریال")
        )

        // Accepts "#RGB", "#RRGGBB", "#AARRGGBB" or "rgb(...)"/"rgba(...)" strings.
        fun parseColor(s: String): androidx.compose.ui.graphics.Color {
            val str = s.trim()
            if (str.isEmpty()) return androidx.compose.ui.graphics.Color.Transparent
            if (str.startsWith("#")) {
                // Three hex digits are doubled and six get an opaque alpha prefix, so "#abc"
                // becomes "FFAABBCC".
                val hex = str.substring(1).let { hh ->
                    if (hh.length == 3) hh.map { "$it$it" }.joinToString("")
                    else hh
                }.let { hh -> if (hh.length == 6) "FF$hh" else hh }
                // Parsed as a Long because eight ARGB digits can exceed Int; any non-hex text
                // gives null.
                val n = hex.toLongOrNull(16)
                if (n != null) return androidx.compose.ui.graphics.Color(n)
                return androidx.compose.ui.graphics.Color.Transparent
            }
            // The alpha group is optional, so "rgb(...)" keeps alpha 1 while the default
            // "rgba(0,0,0,0.65)" gives black at 0.65 alpha.
            val rgbaRe = Pattern.compile("""rgba?\s*\(\s*(\d+)\s*,\s*(\d+)\s*,\s*(\d+)\s*(?:,\s*([0-9.]+)\s*)?\)""")
            // Lowercasing lets "RGBA(" match, and find accepts the pattern anywhere in the string.
            val m = rgbaRe.matcher(str.lowercase())
            if (m.find()) {
                // Channels are clamped, so 300 becomes 255.
                val r = m.group(1)?.toIntOrNull()?.coerceIn(0, 255) ?: 0
                val g = m.group(2)?.toIntOrNull()?.coerceIn(0, 255) ?: 0
                val b = m.group(3)?.toIntOrNull()?.coerceIn(0, 255) ?: 0
                val a = m.group(4)?.toFloatOrNull()?.coerceIn(0f, 1f) ?: 1f
                return androidx.compose.ui.graphics.Color(r / 255f, g / 255f, b / 255f, a)
            }
            return androidx.compose.ui.graphics.Color.Transparent
        }

        fun loadSettings(ctx: android.content.Context): SubtitleSettings {
            val prefs = ctx.getSharedPreferences("donghova_prefs", Context.MODE_PRIVATE)
            // A missing key returns the defaults without attempting to decode.
            val jsonStr = prefs.getString(PrefsKey, null) ?: return SubtitleSettings()
            // Any exception while decoding also falls back to the defaults.
            return try {
                Json.decodeFromString(serializer(), jsonStr)
            } catch (_: Throwable) {
                SubtitleSettings()
            }
        }
    }
}
