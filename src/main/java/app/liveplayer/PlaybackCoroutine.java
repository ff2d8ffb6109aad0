/*
 * Coroutine body that prepares the ExoPlayer with the player's state holders and then increments a
 * counter. invoke builds a fresh instance through create, which carries over every captured field
 * with the new continuation. It then runs invokeSuspend on that instance at once, with
 * KotlinUnit.INSTANCE as the resume value. Nothing in the body suspends, so it runs to the end in
 * one call and returns KotlinUnit.INSTANCE.
 */
package app.liveplayer;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.ui.icon.KotlinUnit;

public final class PlaybackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExoPlayer player;
    public final MutableState playState;
    public final MutableState positionState;
    public final MutableState durationState;
    public final MutableState bufferState;
    public final MutableState volumeState;
    public final MutableIntState retryCount;

    public PlaybackCoroutine(ExoPlayer player, MutableState playState, MutableState positionState, MutableState durationState,
                      MutableState bufferState, MutableState volumeState, MutableIntState retryCount, Continuation continuation) {
        // The arity of 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.player = player;
        this.playState = playState;
        this.positionState = positionState;
        this.durationState = durationState;
        this.bufferState = bufferState;
        this.volumeState = volumeState;
        this.retryCount = retryCount;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackCoroutine(player, playState, positionState, durationState, bufferState, volumeState, retryCount, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        VideoPlayerScreenKt.preparePlayer(player, playState, positionState, durationState, bufferState, volumeState);
        // The increment happens after preparePlayer returns, so a throw during preparation leaves
        // the count unchanged. Example: a count of 2 becomes 3.
        retryCount.setIntValue(retryCount.getIntValue() + 1);
        return KotlinUnit.INSTANCE;
    }
}
