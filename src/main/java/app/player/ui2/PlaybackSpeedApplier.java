/*
 * A coroutine body that sets the player's playback speed to the captured value. invoke creates a
 * fresh instance with the given continuation and runs invokeSuspend once without suspending. The
 * speed is therefore applied before invoke returns Unit.
 */
package app.player.ui2;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackSpeedApplier extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ExoPlayer player;
   public final float speed;

   public PlaybackSpeedApplier(ExoPlayer player, float speed, Continuation continuation) {
      super(2, continuation);
      this.player = player;
      this.speed = speed;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new PlaybackSpeedApplier(this.player, this.speed, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      PlaybackSpeedApplier applier = (PlaybackSpeedApplier) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      applier.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The speed is passed unchanged and with no range check. Media3 rejects a speed of zero or
      // below, so callers must supply a positive value.
      this.player.setPlaybackSpeed(this.speed);
      return Unit.INSTANCE;
   }
}
