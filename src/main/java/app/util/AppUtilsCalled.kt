// The called members of the R8-merged AppUtils.kt (out of the build), moved here unchanged.
package app.util

import android.content.Context
import android.util.Base64
import top.valromex.donghova.features.player.data.HdrLevel
import top.valromex.donghova.features.player.data.PlayerPrefs as QualityPreference
import top.valromex.donghova.features.player.data.QualityOptions

abstract class AppUtils {
    abstract val message: String
    companion object {
        @JvmStatic
        fun readPlaybackPrefs(ctx: Context): QualityPreference = try {
            // getFloat, getInt and getString throw ClassCastException when a key holds another
            // type. The catch then discards every field, not just the mismatched one.
            val prefs = ctx.getSharedPreferences("donghova_player_prefs", Context.MODE_PRIVATE)
            // Quality
            val quality = prefs.getString("quality", null)?.trim()
                ?.takeIf { QualityOptions.ALNUM_TOKEN.matches(it) }
            // Speed
            val speed = if (prefs.contains("speed")) {
                val raw = prefs.getFloat("speed", 1f)
                // A non-finite stored speed falls back to 1. Any other value is clamped, so 10f
                // reads as 4f and 0f as 0.25f. An absent key gives null, not 1.
                if (!raw.isFinite()) 1f else raw.coerceIn(0.25f, 4.0f)
            } else null
            // Brightness
            val brightness = if (prefs.contains("brightness")) {
                val raw = prefs.getFloat("brightness", 1f)
                // Brightness is clamped to 0.05..1.0, so a stored 0 reads as 0.05. A non-finite
                // value reads as 1.
                if (!raw.isFinite()) 1f else raw.coerceIn(0.05f, 1.0f)
            } else null
            // Resize mode
            val resizeMode = if (prefs.contains("resize_mode")) {
                val raw = prefs.getInt("resize_mode", 0)
                // Only 0 through 4 are accepted. Anything else reads as null rather than being
                // clamped.
                if (raw in 0 until 5) raw else null
            } else null
            // HDR
            val hdr = prefs.getString("hdr", null)?.takeIf { raw ->
                HdrLevel.entries.any { it.code == raw }
            }
            QualityPreference(quality, speed, brightness, resizeMode, hdr)
        } catch (_: Throwable) {
            QualityPreference(quality = null, speed = null, brightness = null, resizeMode = null, hdr = null)
        }
        @JvmStatic
        fun parseJwtExpiry(token: String): Long? = try {
            // JWT doorm payload part, ya kuchh nahi. exp extract karna hai exact string manipulation se, full JSON parse ki zarurat nahi.
            val payload = token.split('.').getOrNull(1)
            if (payload != null) {
                // The payload is decoded as base64url without padding, as JWTs encode it. The
                // regex takes the first "exp" with an unsigned integer value and returns it
                // unchanged; JWTs define this as seconds since the epoch. A missing segment,
                // undecodable text, no match, or a number too large for Long all end as null.
                val expField = Regex("\"exp\"\\s*:\\s*(\\d+)").find(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
                expField?.groupValues?.get(1)?.toLong()
            } else null
        } catch (e: Exception) { null }
        // Adds the offset; with a known duration the result stays at least one second before its end.
        @JvmStatic
        fun addClampedOffset(base: Long, delta: Long, max: Long): Long {
            val target = base + delta
            if (max > 0L) {
                // The result stays 1000 ms short of max. If max is under 1000, upper is 0 and
                // every result is 0. For example, base 5000, delta 10000 and max 12000 give 11000.
                // When max is 0 or less, only negative results are raised to 0.
                val upper = max - 1000
                return target.coerceIn(0L, if (upper < 0L) 0L else upper)
            }
            return if (target < 0L) 0L else target
        }
    }
}
