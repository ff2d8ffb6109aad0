/*
 * Player setting change recording a track choice with its two flags.
 */
package top.valromex.donghova.features.playerprofile.data

import top.valromex.donghova.features.player.data.TrackChoice

/** A track choice change. */
data class TrackChange(val choice: TrackChoice, val persian: Boolean, val hasPersian: Boolean) : PlayerSetting() {
    override fun toString() = "Track(choice=$choice, persian=$persian, hasPersian=$hasPersian)"
}
