/*
 * Wraps togglePlayPause as a no-argument callback, forwarding the stored player and
 * the four states in constructor order.
 */
package app.player.ui2

import androidx.media3.exoplayer.ExoPlayer
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession

class TogglePlayAction(
    private val player: ExoPlayer,
    private val playingState: J.J0_2<ChatSession?>,
    private val positionState: J.J0_2<Boolean>,
    private val durationState: J.J0_2<Boolean>,
    private val stepState: J.G0_2
) : Function0<Unit> {
    override fun invoke() {
        togglePlayPause(player, playingState, positionState, durationState, stepState)
    }
}
