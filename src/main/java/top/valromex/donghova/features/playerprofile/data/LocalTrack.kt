/*
 * Serializable pairing of a TrackChoice with a boolean base flag; kotlinx.serialization requires
 * TrackChoice to be serializable as well.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable
import top.valromex.donghova.features.player.data.TrackChoice

@Serializable
data class LocalTrack(val choice: TrackChoice, val base: Boolean)
