/*
 * Time helpers of the watch screen: a seek target kept inside the media (AppUtils.addClampedOffset),
 * and a position shown as h:mm:ss or m:ss in local digits.
 */
package util

import app.util.AppUtils
import app.util.localizeDigits

fun clampSeek(base: Long, delta: Long, durationMs: Long): Long = AppUtils.addClampedOffset(base, delta, durationMs)

fun formatTime(ms: Long): String {
    val total = ms.coerceAtLeast(0L) / 1000
    val h = total / 3600
    val m = (total % 3600) / 60
    val s = total % 60
    val text = if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    return text.localizeDigits()
}
