/*
 * Groups quality, subtitle and playback settings; every field has a default, so
 * kotlinx.serialization fills in any missing one when decoding.
 */
package top.valromex.donghova.features.playerprofile.data

import kotlinx.serialization.Serializable

@Serializable
data class ProfileSettings(
    val quality: String = "auto",
    val subtitle: SubtitleProfile = SubtitleProfile(),
    val playback: PlaybackProfile = PlaybackProfile()
)
