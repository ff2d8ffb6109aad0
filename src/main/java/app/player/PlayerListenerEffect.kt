/*
 * Serves as a DisposableEffect body: each run builds a PlayerErrorListener from the held states
 * and registers it on the player. Its disposer removes that same instance, so re-running the
 * effect replaces the listener rather than stacking a second one.
 */
package app.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.player.ui2.PlayerViewModel
import app.player.ui2.TvPlayerState as PlayerUiState

class PlayerListenerEffect(
    val exoPlayer: ExoPlayer,
    val failedUrls: MutableSet<String>,
    val viewModel: PlayerViewModel,
    val uiState: MutableState<PlayerUiState>,
    val retryCounter: MutableIntState,
    val noticeState: MutableState<String?>,
    val errorState: MutableState<String?>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val listener = PlayerErrorListener(
            exoPlayer,
            failedUrls,
            viewModel,
            uiState,
            retryCounter,
            noticeState,
            errorState
        )
        exoPlayer.addListener(listener)
        return p1.onDispose { exoPlayer.removeListener(listener) }
    }
}
