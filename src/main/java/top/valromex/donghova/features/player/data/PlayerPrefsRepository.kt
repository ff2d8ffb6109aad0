/*
 * Declares typed getters and setters for player settings, plus raw string access by key;
 * SubtitleDelayStore keeps its JSON through getRawString and putRawString.
 */
package top.valromex.donghova.features.player.data

/** Port over the persisted key/value playback config. */
interface PlayerPrefsRepository {
    fun getPlayerPrefs(): PlayerPrefs
    fun getSubtitleSettings(): SubtitleSettings?
    fun getRawString(key: String): String?
    fun putRawString(key: String, value: String?)
    fun setQuality(quality: String?)
    fun setSpeed(speed: Float)
    fun setBrightness(brightness: Float)
    fun setResizeMode(mode: Int)
    fun setHdrLevel(level: HdrLevel)
    fun setSubtitleSettings(settings: SubtitleSettings)
}
