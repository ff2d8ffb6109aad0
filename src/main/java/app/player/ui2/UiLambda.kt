/*
 * Switches on kind between two UI callbacks. With kind 0 it fills a LazyListScope with one item
 * per subtitle cue. Otherwise it takes an Int step, runs it through PlayerOptions.stepValue and
 * writes back the subtitle settings with a new background alpha. baseIndex, payload and target are
 * cast differently in each branch, so each caller must pair kind with matching types.
 */
package app.player.ui2

import androidx.compose.foundation.lazy.LazyListScope
import app.player.ui2.PlayerViewModel
import top.valromex.donghova.features.player.data.PlayerOptions
import top.valromex.donghova.features.player.data.SubtitleColors
import top.valromex.donghova.features.player.data.SubtitleSettings

private class UiLambda(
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
            0 -> {
                val scope = it as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val subtitles = settings as List<SubtitleCue>
                // Items are keyed by cue id, so ids must be unique within the list.
                scope.items(
                    count = subtitles.size,
                    key = { index -> subtitles[index].id },
                    contentType = { null },
                    itemContent = OwnerLambda(subtitles, delta, viewModel),
                )
            }
            else -> {
                val current = settings as SubtitleSettings
                // The stepped value becomes transparency. It is clamped to 0..90 and alpha = 1 -
                // v/100, so 30 gives 0.7, 120 gives 0.1 and -5 gives 1.0. The old alpha in bg is
                // discarded.
                val steppedAlpha = PlayerOptions.stepValue(PlayerOptions.SubtitleBottomMargins, delta, it as Int)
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
