/*
 * Reads the stored playback preferences from the donghova_player_prefs file. A key that is absent
 * or holds an out-of-range value reads as null; a key of another type makes every field null.
 */
package app.ui.icon

import android.content.Context
import top.valromex.donghova.features.player.data.HdrLevel
import top.valromex.donghova.features.player.data.PlayerPrefs
import top.valromex.donghova.features.player.data.QualityOptions

object PlayerPrefsLoader {
    fun load(ctx: Context): PlayerPrefs = try {
        val prefs = ctx.getSharedPreferences("donghova_player_prefs", Context.MODE_PRIVATE)
        val quality = prefs.getString("quality", null)?.trim()?.takeIf { QualityOptions.ALNUM_TOKEN.matches(it) }
        val speed = if (prefs.contains("speed")) prefs.getFloat("speed", 1f).let { if (it.isFinite()) it.coerceIn(0.25f, 4f) else 1f } else null
        val brightness = if (prefs.contains("brightness")) prefs.getFloat("brightness", 1f).let { if (it.isFinite()) it.coerceIn(0.05f, 1f) else 1f } else null
        val resizeMode = if (prefs.contains("resize_mode")) prefs.getInt("resize_mode", 0).takeIf { it in 0 until 5 } else null
        val hdr = prefs.getString("hdr", null)?.takeIf { raw -> HdrLevel.entries.any { it.code == raw } }
        val audioLanguage = prefs.getString("audio_lang", null)?.takeIf { QualityOptions.LANGUAGE_TAG.matches(it) }
        PlayerPrefs(quality, speed, brightness, resizeMode, hdr, audioLanguage)
    } catch (_: Throwable) {
        PlayerPrefs(null, null, null, null, null, null)
    }
}
