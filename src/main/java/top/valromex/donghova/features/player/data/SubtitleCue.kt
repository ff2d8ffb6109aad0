/*
 * Holds the text of one subtitle cue with its start and end times.
 */
package top.valromex.donghova.features.player.data

data class SubtitleCue(val start: Double, val end: Double, val text: String)
