/*
 * HDR-like picture boost levels of the player, each stored under its code in the player prefs
 * ("hdr") and in profile settings (playback.hdr).
 */
package top.valromex.donghova.features.player.data

enum class HdrLevel(@JvmField val code: String) {
    OFF("off"),
    LIGHT("light"),
    BALANCED("balanced"),
    STRONG("strong");

    companion object {
        fun findByCode(code: String?): HdrLevel = PlayerTypeLookup.findByCode(code)
    }
}
