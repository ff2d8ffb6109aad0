/*
 * Handles key events for the player screen. It acts only while playbackState is false, episodeInfo
 * is null, and the controls are neither visible nor locked. Recognised keys toggle playback, seek
 * one way or the other, or set playbackState to true; every other case returns false.
 */
package app.player.ui2

import androidx.media3.exoplayer.ExoPlayer
import top.valromex.donghova.features.chat.data.PartyPlaybackSync as ChatSession

class KeyEventHandler(
    private val episodeInfo: PlayerPanel?,
    private val playbackState: J.J0_2<Boolean>,
    private val isControlsVisible: J.J0_2<Boolean>,
    private val isLocked: J.J0_2<Boolean>,
    private val player: ExoPlayer,
    private val seekPosition: J.J0_2<ChatSession?>,
    private val seekMode: J.G0_2,
    private val stepper: SeekStepper,
    private val seekPending: J.J0_2<Long?>,
    private val stepState: J.H0_2
) : Function1<m0.b_2, Boolean> {

    override fun invoke(event: m0.b_2): Boolean {
        val keyEvent = event.a
        // Once a c or d key sets playbackState to true, this guard fails, and every later event
        // returns false for as long as that value stays true.
        if (!(playbackState.value as Boolean) && episodeInfo == null) {
            if (!(isControlsVisible.value as Boolean) && !(isLocked.value as Boolean)) {
                // Only key-down events are handled
                if (m0.c_2.t(keyEvent) == 2) {
                    val key = a.a_2.c(keyEvent.keyCode)
                    var handled = true
                    if (!m0.a_2.a(key, m0.a_2.g) && !m0.a_2.a(key, m0.a_2.s) && !m0.a_2.a(key, m0.a_2.I)) {
                        if (m0.a_2.a(key, m0.a_2.f)) {
                            seekBy(stepper, player, seekPosition, seekPending, stepState, playbackState, seekMode, true)
                        } else if (m0.a_2.a(key, m0.a_2.e)) {
                            seekBy(stepper, player, seekPosition, seekPending, stepState, playbackState, seekMode, false)
                        } else if (!m0.a_2.a(key, m0.a_2.c) && !m0.a_2.a(key, m0.a_2.d)) {
                            handled = false
                        } else {
                            playbackState.value = true
                            bumpInteraction(seekMode)
                        }
                    } else {
                        togglePlayPause(player, seekPosition, isControlsVisible, playbackState, seekMode)
                    }
                    // handled is true for every recognised key, so inside this branch only keys
                    // not in the list return false.
                    return handled
                }
                return false
            }
        }
        return false
    }
}
