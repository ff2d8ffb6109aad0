/*
 * Builds one centered row of player control chips, spaced 14 dp apart, from values passed to the
 * constructor; calling the object as a composable emits the row. The play/pause and next-episode
 * chips call their own callbacks directly. The five menu chips share onOptionSelected, each
 * wrapped with its own index from 0 to 4 so the receiver can tell which menu was picked. The
 * quality, episodes and next-episode chips appear only when the state or a flag allows them.
 */
package app.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Pause
import androidx.compose.material.icons.rounded.SkipNext
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PlayerControls(
    val isPlaying: Boolean,
    val onPlayPause: () -> Unit,
    val onOptionSelected: (Any?) -> Unit,
    val state: TvPlayerState,
    val speed: Float,
    val isGrouped: Boolean,
    val hasNextEpisode: Boolean,
    val onNextEpisode: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ToggleChip(
                if (isPlaying) Icons.Rounded.Pause else O1.d_2.x(),
                if (isPlaying) "توقف" else "پخش",
                onPlayPause,
                true,
            )
            // Each remember is keyed on onOptionSelected, so its selector is rebuilt only when a
            // different callback arrives, not on every recomposition.
            ToggleChip(
                m0.c_2.K(),
                "زیرنویس",
                remember(onOptionSelected) { MenuItemSelector(0, onOptionSelected) },
            )
            // With one quality or none there is nothing to choose, so this chip is left out and
            // index 1 is never sent.
            if (state.qualities.size > 1) {
                ToggleChip(
                    m4.l_2.w(),
                    "کیفیت",
                    remember(onOptionSelected) { MenuItemSelector(1, onOptionSelected) },
                )
            }
            // At normal speed the generic label shows; otherwise the value itself does, so 1.5f
            // reads "1.5x".
            ToggleChip(
                android.support.v4.media.session.h_2.y(),
                if (speed == 1.0f) "سرعت" else "${speed}x",
                remember(onOptionSelected) { MenuItemSelector(2, onOptionSelected) },
            )
            if (state.siblings.size > 1) {
                ToggleChip(
                    m4.d_2.E(),
                    "قسمت\u200Cها",
                    remember(onOptionSelected) { MenuItemSelector(3, onOptionSelected) },
                )
            }
            ToggleChip(
                m4.d_2.y(),
                if (isGrouped) "گروه ●" else "گروه",
                remember(onOptionSelected) { MenuItemSelector(4, onOptionSelected) },
            )
            if (hasNextEpisode) {
                ToggleChip(Icons.Rounded.SkipNext, "قسمت بعد", onNextEpisode)
            }
        }
    }
}
