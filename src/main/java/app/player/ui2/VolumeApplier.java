/*
 * A coroutine body that copies the volume from the captured PlayerChoices onto the player. Like
 * the other bodies here, invoke makes a fresh instance through create and runs it once without
 * suspending.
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
import top.valromex.donghova.features.playerprofile.data.PlayerChoices;

public final class VolumeApplier extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ExoPlayer player;
   public final PlayerChoices settings;

   public VolumeApplier(ExoPlayer player, PlayerChoices settings, Continuation continuation) {
      super(2, continuation);
      this.player = player;
      this.settings = settings;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // create keeps the same player and settings objects; only the continuation is new.
      return new VolumeApplier(this.player, this.settings, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      VolumeApplier applier = (VolumeApplier) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      applier.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The volume field is read when the body runs, not when the instance was built. Media3
      // treats it as a linear gain from 0 (silent) to 1 (full).
      float volume = this.settings.getVolume();
      this.player.setVolume(volume);
      return Unit.INSTANCE;
   }
}
