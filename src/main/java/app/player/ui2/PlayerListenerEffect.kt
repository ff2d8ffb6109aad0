/*
 * Serves as the body of a DisposableEffect that ties a PlayerListener to an ExoPlayer for as long
 * as the effect stays in the composition. It wraps the player, the listener set, the view model
 * and the position, volume and speed states into one listener. It registers that listener and
 * returns a disposer that unregisters the same instance.
 */
package app.player.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.player.ui2.PlayerViewModel

private class PlayerListenerEffect(
    private val player: ExoPlayer,
    private val listeners: Set<Any?>,
    private val subtitleStore: PlayerViewModel,
    private val positionFlow: MutableState<Long>,
    private val stateHolder: J.G0_2,
    private val volumeFlow: MutableState<Float>,
    private val speedFlow: MutableState<Float>,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val viewModel = subtitleStore
        val positionState = positionFlow
        val state = stateHolder
        val volumeState = volumeFlow
        val speedState = speedFlow
        val playback = player
        val old = listeners
        val subtitle = state
        val listener = PlayerListener(
            playback,
            old,
            viewModel,
            positionState,
            subtitle,
            volumeState,
            speedState,
        )
        playback.addListener(listener)
        // Removing the exact instance added above keeps a restarted effect from leaving old
        // listeners attached to the player.
        return disposableEffectScope.onDispose {
            playback.removeListener(listener)
        }
    }
}
