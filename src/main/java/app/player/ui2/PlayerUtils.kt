/*
 * Small helpers for choosing a display string and the subtitle settings to use.
 */
package app.player.ui2

import top.valromex.donghova.features.player.data.PlayerOptions
import top.valromex.donghova.features.player.data.PlayerPrefsRepository
import top.valromex.donghova.features.player.data.SubtitleSettings

/**
 * A blank string counts as missing, so firstNonBlank(" ", null, "x") returns "x", and three blank
 * inputs give null.
 */
fun firstNonBlank(primary: String?, secondary: String?, fallback: String?): String? = primary?.takeIf { it.isNotBlank() } ?: secondary?.takeIf { it.isNotBlank() } ?: fallback?.takeIf { it.isNotBlank() }

fun resolveSubtitleSettings(device: PlayerPrefsRepository): SubtitleSettings = device.getSubtitleSettings() ?: PlayerOptions.defaultSubtitleSettings
