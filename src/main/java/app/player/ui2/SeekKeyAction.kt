/*
 * Adapts a Boolean callback to seekBy. It forwards the stored stepper, player
 * and seek states unchanged and passes the Boolean as the last argument.
 */
package app.player.ui2

import androidx.media3.exoplayer.ExoPlayer
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession

class SeekKeyAction(
    private val stepper: SeekStepper,
    private val player: ExoPlayer,
    private val seekPosition: J.J0_2<ChatSession?>,
    private val seekActive: J.J0_2<Long?>,
    private val seekStepState: J.H0_2,
    private val seekPending: J.J0_2<Boolean>,
    private val seekMode: J.G0_2
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        seekBy(stepper, player, seekPosition, seekActive, seekStepState, seekPending, seekMode, value)
    }
}
