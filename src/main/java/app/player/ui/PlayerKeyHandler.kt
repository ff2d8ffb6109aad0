/*
 * Handles remote and keyboard keys for the player screen and returns whether each event was
 * consumed. Select, Enter and play/pause toggle playWhenReady. Left, right, fast-forward and
 * rewind step a pending seek target kept in padding. Up and down only reveal the UI. Every
 * consumed key sets visible to true and adds one to interactions, so observers see each press even
 * when visible is already true.
 */
package app.player.ui

import runtime.Interactions
import runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import app.player.ui2.SeekStepper
import input.ComposeKeyEvent
import input.Key
import input.KeyEvents
import keymap.KeyCodes
import util.QualityParser

class PlayerKeyHandler(
    val player: ExoPlayer,
    val seekStep: SeekStepper,
    val visible: MutableState<Boolean>,
    val interactions: Interactions,
    val padding: MutableState<Long?>,
    val duration: Interactions
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Boolean {
        val event = (p1 as ComposeKeyEvent).nativeKeyEvent

        // Events whose type is not 2 are ignored and returned as not consumed.
        if (KeyEvents.type(event) != 2) {
            return false
        }

        val keyCode = KeyCodes.fromNativeKeyCode(event.keyCode)

        return if (Key.matches(keyCode, Key.DirectionCenter) || Key.matches(keyCode, Key.Enter) || Key.matches(keyCode, Key.MediaPlayPause)) {
            player.playWhenReady = !player.playWhenReady
            visible.value = true
            interactions.setLong(interactions.getLong() + 1L)
            true
        } else {
            val groundThis = Key.DirectionRight

            if (Key.matches(keyCode, groundThis) || Key.matches(keyCode, Key.DirectionLeft) || Key.matches(keyCode, Key.MediaFastForward) || Key.matches(
                    keyCode,
                    Key.MediaRewind
                )
            ) {
                // Forward keys move the position ahead, the others move it back
                val divisionEnd =
                    Key.matches(KeyCodes.fromNativeKeyCode(event.keyCode), groundThis) || Key.matches(KeyCodes.fromNativeKeyCode(event.keyCode), Key.MediaFastForward)

                // A pending target in padding takes priority over the player position, so repeated
                // presses build on each other. A first rewind from position 10000 with a step of
                // 5000 passes a delta of -5000, and the next press starts from whatever that call
                // stored.
                val position = (padding.value as Long?) ?: player.currentPosition
                // nextStep is called once per press, so the step size can change from one press
                // to the next.
                val nextStep = (seekStep).nextStep()
                padding.value = QualityParser.clampedSeek(
                    position,
                    (if (divisionEnd) nextStep else -nextStep),
                    (duration).getLong()
                )
                visible.value = true
                interactions.setLong(interactions.getLong() + 1L)
                true
            } else if (Key.matches(keyCode, Key.DirectionUp) || Key.matches(
                    keyCode,
                    Key.DirectionDown
                )
            ) {
                visible.value = true
                interactions.setLong(interactions.getLong() + 1L)
                true
            } else {
                // Any other key is returned as not consumed.
                false
            }
        }
    }
}
