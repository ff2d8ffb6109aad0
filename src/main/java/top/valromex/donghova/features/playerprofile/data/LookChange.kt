/*
 * Player setting change carrying the old and new subtitle look.
 */
package top.valromex.donghova.features.playerprofile.data

import top.valromex.donghova.features.player.data.SubtitleSettings

/** The subtitle look changed from [before] to [after]. */
data class LookChange(val before: SubtitleSettings, val after: SubtitleSettings) : PlayerSetting() {
    /**
     * Names both subtitle settings in the string form.
     */
    override fun toString() = "Look(before=$before, after=$after)"
}
