/*
 * A coroutine body that copies the profile's retry base delay into a BackoffDelayCalculator.
 * retryBaseDelayMs goes through B_2.j with bounds 1000 and 60000, and the result becomes the
 * calculator's delayMs, the baseline that nextDelay returns for slow calls.
 */
package app.player.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import top.valromex.donghova.features.playerprofile.data.PlayerChoices;

public final class RetryDelayUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BackoffDelayCalculator BackoffDelayCalculator;
   public final PlayerChoices player;

   public RetryDelayUpdater(BackoffDelayCalculator BackoffDelayCalculator, PlayerChoices connection, Continuation continuation) {
      super(2, continuation);
      this.BackoffDelayCalculator = BackoffDelayCalculator;
      this.player = connection;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new RetryDelayUpdater(this.BackoffDelayCalculator, this.player, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      RetryDelayUpdater updater = (RetryDelayUpdater) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      long delayMs = this.player.getSeekStepMs();
      // nextDelay raises this only when fast calls pile up, so a base above 30000 already
      // outweighs the three-call step. Example: with delayMs 45000, three quick calls still give
      // 45000, while eight give 60000.
      this.BackoffDelayCalculator.delayMs = kotlin.collections.B_2.j(delayMs, 1000L, 60000L);
      return Unit.INSTANCE;
   }
}
