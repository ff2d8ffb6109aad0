/*
 * Wraps TvPlayerScreenKt.togglePlay as a no-argument callback, forwarding the stored player and
 * the four states in constructor order.
 */
package app.player.ui2

import androidx.media3.exoplayer.ExoPlayer

class TogglePlayAction(
    private val player: ExoPlayer,
    private val playingState: J.J0_2,
    private val positionState: J.J0_2,
    private val durationState: J.J0_2,
    private val stepState: J.G0_2
) : Function0<Unit> {
    override fun invoke() {
        TvPlayerScreenKt.togglePlay(player, playingState, positionState, durationState, stepState)
    }
}
