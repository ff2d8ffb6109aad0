/*
 * Supplies the player's option lists and turns setting values into Persian labels with localized
 * digits. Step and cycle helpers move a value within one list, and format helpers render durations
 * and subtitle delays as text.
 */
package top.valromex.donghova.features.player.data

import kotlin.math.floor
import kotlin.math.max
import app.util.localizeDigits as toLocalDigits

// ───────────────────────── گزینه‌ها ─────────────────────────

object PlayerOptions {
    val fontSizes = listOf(14f, 16f, 18f, 20f, 22f, 24f, 28f, 32f, 36f)
    val bottomMargins = listOf(0, 20, 35, 50, 65, 80)
    val subtitleWidths = listOf(16f, 44f, 84f, 130f, 180f, 240f, 300f)
    /**
     * Bands go by upper bound, so 20f gets the fourth name; the shown number is truncated by
     * toInt.
     */
    fun subtitleSizeLabel(size: Float): String {
        val name = when {
            size <= 15f -> "خیلی کوچک"
            size <= 17f -> "کوچک"
            size <= 19f -> "متوسط"
            size <= 23f -> "بزرگ"
            size <= 29f -> "خیلی بزرگ"
            else -> "غول\u200cپیکر"
        }
        return "$name (${size.toInt().toString().toLocalDigits()})"
    }
    val defaultSubtitleSettings = SubtitleSettings(
        fontSize = 20f, bottomOffset = 44f,
        bg = "rgba(0,0,0,0.6)",
        bgEnabled = true,
        shadow = true,
    )
    // حالت‌های تناسب تصویر: 0 = اندازه‌ی اصلی، 4 = پر کردن صفحه، 3 = کشیده تا لبه‌ها
    val fitModes = listOf(0, 4, 3)
    fun fitModeLabel(mode: Int) = when (mode) {
        4 -> "پر کردن صفحه"
        3 -> "کشیده تا لبه\u200cها"
        else -> "اندازه\u200cی اصلی"
    }
    /**
     * Falls back to the custom label when no preset matches; textColorName compares ignoring case.
     */
    fun backgroundName(bg: String): String = SubtitleColors.PRESETS.firstOrNull { SubtitleColors.matchesPreset(bg, it) }?.label ?: "سفارشی"
    fun textColorName(css: String): String = SubtitleSettings.textColors.firstOrNull { it.first.equals(css, ignoreCase = true) }?.second ?: "سفارشی"
    val sleepTimerMinutes = listOf(0, 15, 30, 45, 60, 90, -1)
    fun fontScaleLabel(v: Float): String = when {
        v <= 30f -> "خیلی پایین"
        v <= 60f -> "پایین"
        v <= 100f -> "عادی"
        v <= 150f -> "کمی بالاتر"
        v <= 200f -> "بالا"
        else -> "خیلی بالا"
    }
    /** قدم بعدی/قبلیِ موجود در فهرست؛ اگر مقدار نبود، نزدیک‌ترین عضو را می‌یابد. */
    fun <T : Comparable<T>> stepValue(values: List<T>, current: T, delta: Int): T {
        if (values.isEmpty()) return current
        val i = values.indexOf(current)
        // A listed value clamps at both ends instead of wrapping.
        if (i >= 0) return values[(i + delta).coerceIn(0, values.size - 1)]
        // Otherwise nearest is the last index below current: with [14,16,18] and 17 it is 1, so +1
        // gives 18 and -1 gives 16.
        val nearest = values.indices.lastOrNull { values[it] < current } ?: -1
        return if (delta > 0) values.getOrNull(nearest + 1) ?: values.last() else values.getOrNull(nearest) ?: values.first()
    }
    fun cycleValue(values: List<Any?>, current: Any?, delta: Int): Any? {
        if (values.isEmpty()) return current
        val i = values.indexOf(current)
        if (i < 0) return values.first()
        // Wraps both ways: index 0, delta -1, size 3 gives 2; an unlisted current resets to the
        // first entry.
        return values[((i + delta) % values.size + values.size) % values.size]
    }
    fun formatDuration(ms: Long): String {
        // Rounds up twice, so 61000 ms gives 61 s, then 2 minutes; negatives clamp to zero.
        val sec = (max(0L, ms) + 999) / 1000
        return if (sec >= 60) "${(sec + 59) / 60}".toLocalDigits() + " دقیقه" else "$sec".toLocalDigits() + " ثانیه"
    }
    fun formatDelay(ms: Long): String = when {
        ms == 0L -> "بدون تأخیر"
        else -> {
            val sec = kotlin.math.abs(ms) / 1000.0
            // Fractions keep two places with trailing zeros trimmed, so -1500 ms becomes 1.5,
            // shown with U+066B and the earlier wording.
            val num = if (sec == floor(sec)) "${sec.toLong()}" else String.format(java.util.Locale.US, "%.2f", sec).trimEnd('0').trimEnd('.')
            "${num.replace('.', '\u066b').toLocalDigits()} ثانیه " + if (ms > 0) "دیرتر" else "زودتر"
        }
    }
}
