/*
 * Consumes key events for the player screen and returns true when it handles one. Keys in the
 * first group toggle playWhenReady, the second group moves a pending seek target, and the third
 * only reveals the controls. Every handled key also sets controlsVisible to true and adds one to
 * interactionCount.
 */
package app.media.ui

import G3.l_2
import J.H0_2
import J.J0_2
import O1.d_2
import m0.a_2
import m0.b_2
import m0.c_2

import androidx.media3.exoplayer.ExoPlayer

import app.player.SeekStepper

import app.util.AppUtils

class PlayerKeyHandler(
    private val player: ExoPlayer,
    private val seekIncrement: SeekStepper,
    private val controlsVisible: J0_2<Boolean>,
    private val interactionCount: H0_2,
    private val seekPosition: J0_2<Long?>,
    private val duration: H0_2,
) : l_2 {
    override fun invoke(p0: Any?): Any {
        val keyEvent = (p0 as b_2).a
        // Events for which c_2.L returns anything but 2 are left unconsumed.
        if (c_2.L(keyEvent) != 2) return false

        val key = d_2.b(keyEvent.keyCode)
        return when {
            a_2.a(key, a_2.g) ||
                a_2.a(key, a_2.i) ||
                a_2.a(key, a_2.p) -> {
                player.playWhenReady = !player.playWhenReady
                controlsVisible.value = true
                interactionCount.l(interactionCount.a() + 1L)
                true
            }
            a_2.a(key, a_2.f) ||
                a_2.a(key, a_2.e) ||
                a_2.a(key, a_2.t) ||
                a_2.a(key, a_2.s) -> {
                val direction = when {
                    a_2.a(d_2.b(keyEvent.keyCode), a_2.f) ||
                        a_2.a(d_2.b(keyEvent.keyCode), a_2.t)
                    -> 1
                    else -> 0
                }
                // A pending target takes precedence, so repeated presses build on each other
                // instead of restarting from the player's position. This handler only stores the
                // target and never seeks the player itself.
                val basePosition = seekPosition.value ?: player.currentPosition
                val delta = seekIncrement.nextStep()
                // For example, with no pending target, a position of 30000 and a step of 10000, an
                // e or s key passes 30000 and -10000 together with duration.a().
                val targetPosition = AppUtils.addClampedOffset(
                    basePosition,
                    if (direction == 0) -delta else delta,
                    duration.a(),
                )
                seekPosition.value = targetPosition
                controlsVisible.value = true
                interactionCount.l(interactionCount.a() + 1L)
                true
            }
            a_2.a(key, a_2.c) ||
                a_2.a(key, a_2.d) -> {
                controlsVisible.value = true
                interactionCount.l(interactionCount.a() + 1L)
                true
            }
            else -> false
        }
    }
}
