/*
 * The background-alpha kind of UiLambda, moved here from UiLambda.kt, whose kind 0 fills the cue
 * list through OwnerLambda, found nowhere, over cues keyed by an id the built SubtitleCue lacks. It
 * takes an Int step, runs it through PlayerOptions.stepValue and writes back the subtitle settings
 * with a new background alpha.
 */
package app.player.ui2

import top.valromex.donghova.features.player.data.PlayerOptions
import top.valromex.donghova.features.player.data.SubtitleColors
import top.valromex.donghova.features.player.data.SubtitleSettings

internal class UiLambda(
    private val baseIndex: Int,
    private val kind: Int,
    private val payload: Any,
    private val target: Any,
) : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        val viewModel = target
        val delta = baseIndex
        val settings = payload
        when (kind) {
            else -> {
                val current = settings as SubtitleSettings
                // The stepped value becomes transparency. It is clamped to 0..90 and alpha = 1 -
                // v/100, so 30 gives 0.7, 120 gives 0.1 and -5 gives 1.0. The old alpha in bg is
                // discarded.
                val steppedAlpha = PlayerOptions.stepValue(PlayerOptions.bottomMargins, delta, it as Int)
                val (r, g, b, _) = SubtitleColors.parseColorChannels(current.bg)
                (viewModel as PlayerViewModel).updateSubtitleSettings(
                    current.copy(
                        bg = SubtitleColors.toRgbaString(
                            SubtitleColors.toChannel(r),
                            SubtitleColors.toChannel(g),
                            SubtitleColors.toChannel(b),
                            1f - steppedAlpha.coerceIn(0, 90) / 100f,
                        ),
                    ),
                )
            }
        }
        return Unit
    }
}
