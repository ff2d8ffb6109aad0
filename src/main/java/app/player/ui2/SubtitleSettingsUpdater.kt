/*
 * Turns one left/right step (direction) into a change of the subtitle setting chosen by option,
 * and passes the new copy of settings to PlayerOverlay.updateSubtitleSettings together with state.
 * Option 0 steps the font size, 1 and 5 cycle through color lists, 2 to 4 flip booleans, and any
 * other value steps bottomOffset through PlayerOptions.subtitleWidths. settings is fixed at
 * construction, so repeated calls all start from that same snapshot rather than from values
 * applied earlier.
 */
package app.player.ui2

import top.valromex.donghova.features.player.data.PlayerOptions
import top.valromex.donghova.features.player.data.SubtitleColors
import top.valromex.donghova.features.player.data.SubtitleSettings
import top.valromex.donghova.features.player.data.Swatch

internal class SubtitleSettingsUpdater(
    private val settings: SubtitleSettings,
    private val state: PlayerViewModel,
    private val option: Int,
) : (Int) -> Unit {
    override fun invoke(direction: Int): Unit {
        when (option) {
            // The font size is stepped through PlayerOptions.fontSizes in the given direction, and
            // the result is stored as a Float.
            0 -> PlayerOverlay.updateSubtitleSettings(
                state,
                settings.copy(
                    fontSize = PlayerOptions.stepValue(PlayerOptions.fontSizes, settings.fontSize, direction).toFloat(),
                ),
            )

            1 -> {
                // The stored color is matched case-insensitively against the first elements of
                // textColors, so a differently cased value still finds its place in the list. With
                // no match, the stored string itself is handed to cycleValue.
                val selected =
                    SubtitleSettings.textColors.map { it.first }.find {
                        it.equals(
                            settings.color,
                            ignoreCase = true
                        )
                    } ?: settings.color
                PlayerOverlay.updateSubtitleSettings(
                    state,
                    settings.copy(
                        color = PlayerOptions.cycleValue(SubtitleSettings.textColors.map { it.first }, selected, direction) as String,
                    ),
                )
            }

            // direction is ignored for the toggles; every call flips the current flag.
            2 -> PlayerOverlay.updateSubtitleSettings(state, settings.copy(shadow = !settings.shadow))
            3 -> PlayerOverlay.updateSubtitleSettings(state, settings.copy(bold = !settings.bold))
            4 -> PlayerOverlay.updateSubtitleSettings(state, settings.copy(bgEnabled = !settings.bgEnabled))
            5 -> {
                // The background is matched to a preset with matchesPreset. If no preset matches,
                // cycling starts from the last preset.
                val selected =
                    SubtitleColors.PRESETS.find {
                        SubtitleColors.matchesPreset(settings.bg, it)
                    } ?: SubtitleColors.PRESETS.last()
                val swatch = PlayerOptions.cycleValue(SubtitleColors.PRESETS, selected, direction) as Swatch
                PlayerOverlay.updateSubtitleSettings(
                    state,
                    settings.copy(
                        // Keeps the current background alpha and takes the swatch's RGB.
                        bg = SubtitleColors.toRgbaString(
                            swatch.red,
                            swatch.green,
                            swatch.blue,
                            SubtitleColors.parseColorChannels(settings.bg)[3].toFloat(),
                        ),
                    ),
                )
            }

            else -> PlayerOverlay.updateSubtitleSettings(
                state,
                settings.copy(bottomOffset = PlayerOptions.stepValue(PlayerOptions.subtitleWidths, settings.bottomOffset, direction).toFloat()),
            )
        }
    }
}
