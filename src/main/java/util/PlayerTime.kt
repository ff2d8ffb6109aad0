/*
 * Time helpers of the watch screen: a seek target kept inside the media, and a position shown as
 * h:mm:ss or m:ss in local digits.
 */
package util

import app.util.localizeDigits

/** base + delta, not below zero and, when the duration is known (> 0), not past it. */
fun clampSeek(base: Long, delta: Long, durationMs: Long): Long {
    val target = (base + delta).coerceAtLeast(0L)
    return if (durationMs > 0L) target.coerceAtMost(durationMs) else target
}

fun formatTime(ms: Long): String {
    val total = ms.coerceAtLeast(0L) / 1000
    val h = total / 3600
    val m = (total % 3600) / 60
    val s = total % 60
    val text = if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    return text.localizeDigits()
}
