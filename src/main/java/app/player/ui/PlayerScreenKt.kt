/*
 * Builds the player screen. showSubtitleText draws one subtitle line in a rounded, padded box.
 * playerScreen resolves a PlayerViewModel, observes its current track and cues, and remembers one
 * ExoPlayer plus a set of mutable states across recompositions. The same state objects go to the
 * effect lambdas (TrackChange, SettingsChange, SubtitleChange, BackgroundPresets, ResumeEffect,
 * StatusEffect) and to PlayerContent, so effects and UI exchange data only through them. Every
 * remembered slot opens a group with a fixed key, reads the slot, builds a value only when the
 * slot is empty or an input changed, stores it and closes the group, so keys and slot order must
 * stay stable.
 */
package app.player.ui

import J.H0_2
import J.J0_2
import J.K0_2
import J.t_2

import L1.S_2
import L1.T_2

import jobs.RetryJob

import a0.w_2

import android.content.Context
import android.media.AudioManager

import androidx.compose.foundation.layout.e0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.t0_2
import androidx.lifecycle.X_2
import androidx.media3.exoplayer.ExoPlayer

import c0.u_2

import n.E0_2

import app.support.w0_2

import app.player.ui2.SeekStepper
import app.player.ui2.PlayerFactory

import media.Track

import app.tvlink.PreviewContentInvoker

/**
 * Only modifier is compared against the slot table: its bit is 32 when it changed and 16 when it
 * did not, and text's bits come from the caller through changed.
 */
fun showSubtitleText(text: String, modifier: V.p_2, composer: t_2, changed: Int) {
    val composer2 = composer.p(724837858)
    // For example, an unchanged modifier gives 16; with bit 2 set in changed the total is 18,
    // which masks to 18, so the body is skipped if the composer allows it. A changed modifier
    // gives 32|2 = 34, which masks to 2, and bit 0 yields 19; both force a rerun.
    if (((((if (composer2.H(modifier)) 32 else 16) or changed) and 0x13) == 18) && composer2.s()) {
        composer2.w()
    } else {
        // The style comes from the composition local T_2.a rather than from a parameter, so it
        // tracks whatever that local provides.
        val style = (composer2.K(T_2.a) as S_2).h
        val color = u_2.c
        val modifier2 = e0_2.j(modifier, 640f)
        // cornerSize feeds both the shape passed to O1.d_2.s and the second padding value below,
        // so changing it changes both.
        val cornerSize = 12f
        L1.Q_2.b(
            text,
            androidx.compose.foundation.layout.m_2.i(
                androidx.compose.foundation.a_2.b(
                    O1.d_2.s(modifier2, A.f_2.b(cornerSize)),
                    c0.p_2.d(3422552064L),
                    c0.p_2.a
                ),
                22f,
                cornerSize
            ),
            color,
            0L,
            null,
            null,
            0L,
            L0.g_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer2,
            390,
            0,
            65016
        )
    }
    // re-invokes this function when its restart scope is invalidated
    val scope = composer2.T()
    if (scope != null) {
        // The restart lambda keeps the original changed bits, text and modifier, so a rerun uses
        // the same arguments.
        scope.d = PreviewContentInvoker(changed, 3, text, modifier)
    }
}

/**
 * viewModel may be null only when bit 1 of changed is clear, because the model is then taken from
 * the ViewModelStoreOwner.
 */
fun playerScreen(onClose: G3.a_2, viewModel: PlayerViewModel?, composer: t_2, changed: Int) {
    val composer2 = composer.p(2078419092)
    // 0x10 is always set for viewModel, so only onClose can let the body skip, with 4 if it
    // changed and 2 if not. For example, changed = 0 with the same onClose gives 0x12, which masks
    // to 18 and skips.
    val dirty = changed or (if (composer2.l(onClose)) 4 else 2) or 0x10
    val viewModel2: PlayerViewModel?
    if ((dirty and 0x13) == 18 && composer2.s()) {
        composer2.w()
        viewModel2 = viewModel
    } else {
        composer2.m0()
        val dirty2: Int
        val viewModel3: PlayerViewModel
        // When bit 1 of changed is set and Y() is false, the caller's model is used as given, and
        // a null there throws at the !!.
        if ((changed and 1) != 0 && !composer2.Y()) {
            composer2.w()
            // Clears the viewModel bits in 0x70, so later checks read only onClose's bits in 0xe.
            dirty2 = dirty and 0x70.inv()
            viewModel3 = viewModel!!
        } else {
            // resolves the view model from the current ViewModelStoreOwner
            composer2.e(1890788296)
            // Composing this screen with no owner available throws here rather than creating a
            // model.
            val owner = t1.b_2.a(composer2)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = o1.l_2.i(owner, composer2)
            composer2.e(1729797275)
            // Owners of type k_2 supply their own creation extras, and any other owner gets
            // s1.a_2.b.
            val creationExtras: E0_2 = if (owner is androidx.lifecycle.k_2) owner.e() else s1.a_2.b
            val created: X_2 = o3.k_2.k(PlayerViewModel::class.java, owner, factory, creationExtras, composer2)
            composer2.R(false)
            composer2.R(false)
            viewModel3 = created as PlayerViewModel
            dirty2 = dirty and 0x70.inv()
        }
        composer2.S()
        val receiver = viewModel3.source
        // Both values are observed as state, so a new track or a new cue list recomposes this
        // function.
        val currentTrack: J0_2 = w0_2.e(receiver.currentTrack, composer2)
        val cues: J0_2 = w0_2.e(viewModel3.cuesFlow, composer2)
        val context = composer2.K(AndroidCompositionLocals_androidKt.b) as Context
        composer2.J(1678207910)
        var cachedPlayer = composer2.g()
        val empty: K0_2 = J.s_2.a
        // The player is built only when the slot is empty and is reused afterwards. A later change
        // of context does not rebuild it.
        if (cachedPlayer === empty) {
            cachedPlayer = PlayerFactory.createPlayer(context)
            composer2.B(cachedPlayer)
        }
        val player = cachedPlayer as ExoPlayer
        composer2.R(false)
        val unit = o3.d0_2.a
        composer2.J(1678209894)
        val playerChanged = composer2.l(player)
        var cachedDisposeEffect = composer2.g()
        if (playerChanged || cachedDisposeEffect === empty) {
            // The effect is rebuilt only when a different player is stored, while the effect call
            // that receives it is keyed on unit.
            cachedDisposeEffect = PlayerViewFactory(player, 0)
            composer2.B(cachedDisposeEffect)
        }
        val disposeEffect = cachedDisposeEffect as G3.l_2
        composer2.R(false)
        J.e0_2.a(unit, disposeEffect, composer2)
        composer2.J(1678211751)
        // Initial values: longState, longState2 and longState3 start at 0; flagState, flagState2
        // and flagState4 start false; flagState3 and flagState5 start true; longValueState starts
        // null.
        var cachedLongState = composer2.g()
        if (cachedLongState === empty) {
            cachedLongState = J.d_2.E(0L)
            composer2.B(cachedLongState)
        }
        val longState = cachedLongState as H0_2
        // Each b0.e_2.m call stands in for the R(false), J(key), g() sequence used for the player.
        // That is why a single R(false) closes the whole chain after the AudioManager.
        var cachedLongState2 = b0.e_2.m(composer2, false, 1678213607)
        if (cachedLongState2 === empty) {
            cachedLongState2 = J.d_2.E(0L)
            composer2.B(cachedLongState2)
        }
        val longState2 = cachedLongState2 as H0_2
        var cachedFlagState = b0.e_2.m(composer2, false, 1678215334)
        // All flag states and longValueState share the policy K0_2.e.
        val policy = K0_2.e
        if (cachedFlagState === empty) {
            cachedFlagState = J.d_2.F(false, policy)
            composer2.B(cachedFlagState)
        }
        val flagState = cachedFlagState as J0_2
        var cachedFlagState2 = b0.e_2.m(composer2, false, 1678216998)
        if (cachedFlagState2 === empty) {
            cachedFlagState2 = J.d_2.F(false, policy)
            composer2.B(cachedFlagState2)
        }
        val flagState2 = cachedFlagState2 as J0_2
        var cachedFlagState3 = b0.e_2.m(composer2, false, 1678218789)
        if (cachedFlagState3 === empty) {
            cachedFlagState3 = J.d_2.F(true, policy)
            composer2.B(cachedFlagState3)
        }
        val flagState3 = cachedFlagState3 as J0_2
        var cachedFlagState4 = b0.e_2.m(composer2, false, 1678220454)
        if (cachedFlagState4 === empty) {
            cachedFlagState4 = J.d_2.F(false, policy)
            composer2.B(cachedFlagState4)
        }
        val flagState4 = cachedFlagState4 as J0_2
        var cachedFlagState5 = b0.e_2.m(composer2, false, 1678222181)
        if (cachedFlagState5 === empty) {
            cachedFlagState5 = J.d_2.F(true, policy)
            composer2.B(cachedFlagState5)
        }
        val flagState5 = cachedFlagState5 as J0_2
        var cachedLongState3 = b0.e_2.m(composer2, false, 1678223815)
        if (cachedLongState3 === empty) {
            cachedLongState3 = J.d_2.E(0L)
            composer2.B(cachedLongState3)
        }
        val longState3 = cachedLongState3 as H0_2
        var cachedLongValueState = b0.e_2.m(composer2, false, 1678225708)
        if (cachedLongValueState === empty) {
            cachedLongValueState = J.d_2.F(null, policy)
            composer2.B(cachedLongValueState)
        }
        val longValueState = cachedLongValueState as J0_2
        var cachedCalculator = b0.e_2.m(composer2, false, 1678227582)
        if (cachedCalculator === empty) {
            cachedCalculator = SeekStepper()
            composer2.B(cachedCalculator)
        }
        val seekStepper = cachedCalculator as SeekStepper
        var cachedSwitcher = b0.e_2.m(composer2, false, 1678228961)
        if (cachedSwitcher === empty) {
            cachedSwitcher = w_2()
            composer2.B(cachedSwitcher)
        }
        val sourceEndpointSwitcher = cachedSwitcher as w_2
        var cachedAudioManager = b0.e_2.m(composer2, false, 1678230506)
        if (cachedAudioManager === empty) {
            // The AudioManager is fetched once from the composition's context and then cached like
            // the other slots.
            val systemService = context.getSystemService("audio")
            cachedAudioManager = systemService as AudioManager
            composer2.B(cachedAudioManager)
        }
        val audioManager = cachedAudioManager as AudioManager
        composer2.R(false)
        // With no current track, trackId is null, and that null becomes the key of the track
        // effect.
        val track = currentTrack.value as Track?
        val trackId = track?.id
        composer2.J(1678237989)
        val trackChanged = composer2.H(currentTrack)
        val onCloseBits = dirty2 and 0xe
        // onCloseBits == 4 means onClose changed in this call. That, or a change of track, model
        // or player, makes a new TrackChange lambda, which is then passed with trackId as its key.
        val trackEffectChanged = (onCloseBits == 4) or trackChanged or composer2.l(viewModel3) or composer2.l(player)
        var cachedTrackEffect = composer2.g()
        if (trackEffectChanged || cachedTrackEffect === empty) {
            cachedTrackEffect = TrackChange(viewModel3, player, currentTrack, onClose, flagState4, flagState2, null)
            composer2.B(cachedTrackEffect)
        }
        val trackEffect = cachedTrackEffect as G3.p_2
        composer2.R(false)
        J.e0_2.c(trackEffect, composer2, trackId)
        composer2.J(1678249381)
        // SettingsChange is rebuilt when the receiver, player or AudioManager changes, but its
        // call is keyed on unit.
        val settingsChanged = composer2.l(receiver) or composer2.l(player) or composer2.l(audioManager)
        var cachedSettingsEffect = composer2.g()
        if (settingsChanged || cachedSettingsEffect === empty) {
            cachedSettingsEffect = SettingsChange(receiver, player, audioManager, flagState5, longState3, null)
            composer2.B(cachedSettingsEffect)
        }
        val settingsEffect = cachedSettingsEffect as G3.p_2
        composer2.R(false)
        J.e0_2.c(settingsEffect, composer2, unit)
        composer2.J(1678269843)
        val listenerChanged = composer2.l(player)
        var cachedListenerEffect = composer2.g()
        if (listenerChanged || cachedListenerEffect === empty) {
            // The subtitle listener shares flagState, flagState2, flagState3, flagState4 and
            // longState2 with the other effects and PlayerContent, and its call is keyed on the
            // player.
            cachedListenerEffect = SubtitleChange(player, flagState3, longState2, flagState2, flagState, flagState4)
            composer2.B(cachedListenerEffect)
        }
        val listenerEffect = cachedListenerEffect as G3.l_2
        composer2.R(false)
        J.e0_2.a(player, listenerEffect, composer2)
        composer2.J(1678290297)
        val progressChanged = composer2.l(player) or composer2.l(receiver)
        var cachedProgressEffect = composer2.g()
        if (progressChanged || cachedProgressEffect === empty) {
            cachedProgressEffect = BackgroundPresets(player, receiver, longState, longState2, flagState3, flagState2, null)
            composer2.B(cachedProgressEffect)
        }
        val progressEffect = cachedProgressEffect as G3.p_2
        composer2.R(false)
        J.e0_2.c(progressEffect, composer2, unit)
        // Reading longValueState here subscribes this composition to it. Its current value,
        // including null, becomes the key of ResumeEffect, which holds the same state object.
        val pendingValue = longValueState.value as Long?
        composer2.J(1678301030)
        val resumeChanged = composer2.l(player)
        var cachedResumeEffect = composer2.g()
        if (resumeChanged || cachedResumeEffect === empty) {
            cachedResumeEffect = ResumeEffect(player, longValueState, null)
            composer2.B(cachedResumeEffect)
        }
        val resumeEffect = cachedResumeEffect as G3.p_2
        composer2.R(false)
        J.e0_2.c(resumeEffect, composer2, pendingValue)
        val flagValue5 = flagState5.value as Boolean
        val flagValue = flagState.value as Boolean
        val longValue3 = longState3.a()
        composer2.J(1678305536)
        var cachedStatusEffect = composer2.g()
        // StatusEffect is built once, since it takes the state objects rather than their values.
        // Its call is keyed on flagState5, flagState and longState3's current values.
        if (cachedStatusEffect === empty) {
            cachedStatusEffect = StatusEffect(flagState5, flagState, null)
            composer2.B(cachedStatusEffect)
        }
        val statusEffect = cachedStatusEffect as G3.p_2
        composer2.R(false)
        J.e0_2.d(flagValue5, flagValue, longValue3, statusEffect, composer2)
        composer2.J(1678308268)
        var cachedReleaseTask = composer2.g()
        if (cachedReleaseTask === empty) {
            // ReleaseTask is built once around the remembered switcher and keyed on unit.
            cachedReleaseTask = ReleaseTask(sourceEndpointSwitcher, null)
            composer2.B(cachedReleaseTask)
        }
        val releaseTask = cachedReleaseTask as G3.p_2
        composer2.R(false)
        J.e0_2.c(releaseTask, composer2, unit)
        composer2.J(1678310484)
        val receiverChanged = composer2.l(receiver)
        var cachedReceiverEffect = composer2.g()
        if (receiverChanged || cachedReceiverEffect === empty) {
            // A new receiver builds a new RetryJob, while its effect call stays keyed on unit.
            cachedReceiverEffect = RetryJob(2, receiver)
            composer2.B(cachedReceiverEffect)
        }
        val receiverEffect = cachedReceiverEffect as G3.l_2
        composer2.R(false)
        J.e0_2.a(unit, receiverEffect, composer2)
        composer2.J(1678313553)
        // 1 when onClose changed in this call (bits equal to 4), otherwise 0.
        val onCloseChanged = if (onCloseBits == 4) 1 else 0
        var cachedBackAction = composer2.g()
        if (onCloseChanged != 0 || cachedBackAction === empty) {
            cachedBackAction = PreferencesDataSource5(onClose, 0)
            composer2.B(cachedBackAction)
        }
        val backAction = cachedBackAction as G3.a_2
        composer2.R(false)
        // The back action is registered on every composition but rebuilt only when onClose
        // changes.
        a.a_2.a(false, backAction, composer2, 0, 1)
        // the player content is laid out right-to-left
        J.d_2.a(
            t0_2.l.a(N0.n_2.Rtl),
            R.c_2.c(
                -1336386604,
                PlayerContent(
                    sourceEndpointSwitcher,
                    player,
                    seekStepper,
                    flagState5,
                    longState3,
                    longValueState,
                    longState2,
                    cues,
                    longState,
                    viewModel3,
                    flagState3,
                    flagState4,
                    flagState,
                    currentTrack
                ),
                composer2
            ),
            composer2,
            56
        )
        // Only in the non-skipped path does the restart lambda get the resolved model instead of
        // the caller's argument.
        viewModel2 = viewModel3
    }
    // re-invokes this function when its restart scope is invalidated
    val scope = composer2.T()
    if (scope != null) {
        scope.d = PreviewContentInvoker(changed, 2, onClose, viewModel2)
    }
}
