/*
 * Suspend lambda that pauses an ExoPlayer when the TvPlayerState in playingState reports
 * creditExhausted, and otherwise leaves playback as it is. invoke builds a copy through create and
 * runs the body synchronously. The body has no suspension points, so the check happens during the
 * call itself.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import base.ComposeKt;
import base.UnitValue;
import intrinsics.SuspendState;
import kotlin.coroutines.Continuation;

public final class PlaybackResumeCoroutine extends coroutines.SuspendLambda implements functions.ScopedAction {

    public final ExoPlayer player;
    public final uistate.State playingState;

    public PlaybackResumeCoroutine(ExoPlayer player, uistate.State playingState, Continuation uCont) {
        super(2, uCont);
        this.player = player;
        this.playingState = playingState;
    }

    public final Continuation create(Object object, Continuation continuation) {
        uistate.State state = playingState;
        ExoPlayer exoPlayer = player;
        return new PlaybackResumeCoroutine(
                exoPlayer, state, continuation
        );
    }

    public final Object invoke(Object p0, Object p1) {
        PlaybackResumeCoroutine coroutine = (PlaybackResumeCoroutine) create(
                (concurrent.CoroutineScope) p0, (Continuation) p1
        );
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object $result) {
        SuspendState suspendMarker = SuspendState.COROUTINE_SUSPENDED;
        ComposeKt.throwOnFailure($result);
        List playbackSpeeds = PlayerScreens.PLAYBACK_SPEEDS;
        uistate.State state = playingState;
        // The state must hold a non-null TvPlayerState, or reading its field throws
        // NullPointerException.
        TvPlayerState value = (TvPlayerState) state.getValue();
        boolean creditExhausted = value.creditExhausted;
        // This step only pauses; a false flag never starts playback.
        if (creditExhausted) {
            player.pause();
        }
        UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }
}
