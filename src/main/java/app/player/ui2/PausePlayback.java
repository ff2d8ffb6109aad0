/*
 * A coroutine body that pauses the player when the current UI state reports creditExhausted. It
 * never resumes playback: a false flag leaves the player as it is. invoke runs the body once
 * through a fresh instance, without suspending.
 */
package app.player.ui2;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PausePlayback extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ExoPlayer player;
   public final MutableState uiStateFlow;

   public PausePlayback(ExoPlayer player, MutableState uiStateFlow, Continuation continuation) {
      super(2, continuation);
      this.player = player;
      this.uiStateFlow = uiStateFlow;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      MutableState uiStateFlow = this.uiStateFlow;
      return new PausePlayback(this.player, uiStateFlow, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PausePlayback pause = (PausePlayback) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      pause.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List values = PlayerUiKt.getPlaybackSpeeds();
      MutableState uiStateFlow = this.uiStateFlow;
      // The flag comes from the snapshot taken when the body runs, so a change made after launch
      // is still seen. Pausing a player that is already paused changes nothing in Media3.
      if (((TvPlayerState) uiStateFlow.getValue()).getCreditExhausted()) {
         this.player.pause();
      }
      return Unit.INSTANCE;
   }
}
