/*
 * Implements PlayerPrefsRepository on Android SharedPreferences, checking each setter's input
 * before writing it with apply(). Reads of the combined player prefs and subtitle settings go to
 * AppUtils.readPlaybackPrefs (the audio language from its raw string) and SubtitleSettings.load.
 * Raw strings use the lazily opened donghova_player_prefs file. The typed setters open
 * donghova_player_prefs by name on every call, except setSubtitleSettings, which writes JSON into
 * donghova_prefs.
 */
package top.valromex.donghova.features.player.data

import android.content.Context
import app.util.AppUtils
import kotlinx.serialization.json.Json

/** Persists player and subtitle preferences in SharedPreferences. Failures while
 *  reading or writing are swallowed; reads then yield `null`. */
class PlayerPrefsStore(context: Context) : PlayerPrefsRepository {
    val appContext = context.applicationContext
    /**
     * Opened on the first raw-string access; the typed setters never use this lazy and fetch the
     * file themselves.
     */
    val prefs = lazy {
        appContext.getSharedPreferences("donghova_player_prefs", Context.MODE_PRIVATE)
    }

    override fun getPlayerPrefs(): PlayerPrefs =
        AppUtils.readPlaybackPrefs(appContext).copy(audioLanguage = getRawString("audio_lang"))

    override fun getSubtitleSettings(): SubtitleSettings? =
        runCatching { SubtitleSettings.loadSettings(appContext) }.getOrNull()

    override fun getRawString(key: String): String? =
        runCatching { prefs.value.getString(key, null) }.getOrNull()

    override fun putRawString(key: String, value: String?) {
        runCatching {
            // A null value removes the key rather than storing null.
            prefs.value.edit().run { if (value == null) remove(key) else putString(key, value) }.apply()
        }
    }

    override fun setQuality(quality: String?) {
        // The trimmed input must be 1 to 8 letters or digits, so " 720p " is stored as "720p";
        // null or any other input returns early and keeps the old value.
        val token = quality?.trim()?.takeIf { QualityOptions.ALNUM_TOKEN.matches(it) } ?: return
        runCatching {
            appContext.getSharedPreferences("donghova_player_prefs", Context.MODE_PRIVATE)
                .edit().putString("quality", token).apply()
        }
    }

    override fun setSpeed(speed: Float) {
        runCatching {
            // NaN or infinite speeds fall back to 1f; other speeds are clamped, so 6f stores 4f.
            val safe = if (speed.isNaN() || speed.isInfinite()) 1f else speed.coerceIn(0.25f, 4f)
            appContext.getSharedPreferences("donghova_player_prefs", Context.MODE_PRIVATE)
                .edit().putFloat("speed", safe).apply()
        }
    }

    override fun setBrightness(brightness: Float) {
        runCatching {
            // Same scheme with a 0.05 floor, so 0f stores 0.05f.
            val safe = if (brightness.isNaN() || brightness.isInfinite()) 1f else brightness.coerceIn(0.05f, 1f)
            appContext.getSharedPreferences("donghova_player_prefs", Context.MODE_PRIVATE)
                .edit().putFloat("brightness", safe).apply()
        }
    }

    override fun setResizeMode(mode: Int) {
        runCatching {
            appContext.getSharedPreferences("donghova_player_prefs", Context.MODE_PRIVATE)
                .edit().putInt("resize_mode", mode).apply()
        }
    }

    override fun setHdrLevel(level: HdrLevel) {
        runCatching {
            appContext.getSharedPreferences("donghova_player_prefs", Context.MODE_PRIVATE)
                .edit().putString("hdr", level.code).apply()
        }
    }

    override fun setSubtitleSettings(settings: SubtitleSettings) {
        runCatching {
            // Encoded with the SubtitleSettings serializer into the donghova_prefs file, not
            // donghova_player_prefs.
            appContext.getSharedPreferences("donghova_prefs", Context.MODE_PRIVATE)
                .edit()
                .putString("sub_settings", Json.encodeToString(SubtitleSettings.serializer(), settings))
                .apply()
        }
    }
}
