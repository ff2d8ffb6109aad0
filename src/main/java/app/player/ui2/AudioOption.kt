/*
 * Pairs a Tracks.Group with a track index inside it, plus label, language and selection flag.
 */
package app.player.ui2

import androidx.media3.common.Tracks

internal data class AudioOption(
    val group: Tracks.Group,
    val track: Int,
    val label: String,
    val language: String?,
    val selected: Boolean
)
