/*
 * Holds the player values worked out from a profile and its matching local overrides, already
 * clamped and mapped for the player.
 */
package top.valromex.donghova.features.playerprofile.data

import top.valromex.donghova.features.player.data.HdrLevel
import top.valromex.donghova.features.player.data.TrackChoice

data class PlayerChoices(val speed: Float, val resizeMode: Int, val hdr: HdrLevel,
    val brightness: Float?, val volume: Float, val seekStepMs: Long, val autoNext: Boolean,
    val preferPersian: Boolean?, val track: TrackChoice?,)
