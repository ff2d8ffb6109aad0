/*
 * A coroutine body that copies the profile's seek step into a SeekStepper. seekStepMs goes
 * through B_2.j with bounds 1000 and 60000, and the result becomes the stepper's stepMs, the
 * baseline that nextStep returns for slow calls.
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

public final class SeekStepUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SeekStepper stepper;
   public final PlayerChoices choices;

   public SeekStepUpdater(SeekStepper stepper, PlayerChoices choices, Continuation continuation) {
      super(2, continuation);
      this.stepper = stepper;
      this.choices = choices;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SeekStepUpdater(this.stepper, this.choices, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      SeekStepUpdater updater = (SeekStepUpdater) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      updater.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      long stepMs = this.choices.getSeekStepMs();
      // nextStep raises this only when fast calls pile up, so a base above 30000 already
      // outweighs the three-call step. Example: with stepMs 45000, three quick calls still give
      // 45000, while eight give 60000.
      this.stepper.stepMs = kotlin.collections.B_2.j(stepMs, 1000L, 60000L);
      return Unit.INSTANCE;
   }
}
