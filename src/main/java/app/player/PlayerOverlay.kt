/*
 * Stacks the seek bar above the control row in a full-width column, over a vertical gradient that
 * fades from transparent into a dark tint, with 48 dp of padding at the sides. The overlay only
 * forwards its constructor values. Seek and focus values go to SeekBarRow, option and episode
 * values go to PlayerControls, and onPlayPause goes to both. Each child is a callable object that
 * is built and invoked on the spot during composition.
 */
package app.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class PlayerOverlay(
    val tintColor: Long,
    val accentColor: Long,
    val textColor: Long,
    val controller: FocusRequester,
    val compact: Boolean,
    val onSeek: (Any?) -> Unit,
    val onPlayPause: () -> Unit,
    val isPlaying: Boolean,
    val onOptionSelected: (Any?) -> Unit,
    val state: TvPlayerState,
    val speed: Float,
    val isGrouped: Boolean,
    val hasNextEpisode: Boolean,
    val onNextEpisode: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The two paddings add up: 48 dp left and right, then 64 dp below the gradient's
        // transparent top edge and 22 dp above the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xF00D0F1A))))
                .padding(horizontal = 48.dp)
                .padding(top = 64.dp, bottom = 22.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The seek bar and the controls are always laid out left to right
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                SeekBarRow(tintColor, accentColor, textColor, controller, compact, onSeek, onPlayPause)()
            }
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                PlayerControls(isPlaying, onPlayPause, onOptionSelected, state, speed, isGrouped, hasNextEpisode, onNextEpisode)()
            }
        }
    }
}
