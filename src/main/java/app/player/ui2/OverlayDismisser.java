package app.player.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Both fields are MutableState, so the flag and the callback are read when the body runs, not when
 * it is created.
 */
public final class OverlayDismisser extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState flag;
   public final MutableState onDismiss;

   public OverlayDismisser(MutableState flag, MutableState onDismiss, Continuation continuation) {
      super(2, continuation);
      this.flag = flag;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // create carries over the same two state holders, so a copy sees any later writes to them.
      return new OverlayDismisser(this.flag, this.onDismiss, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      OverlayDismisser dismisser = (OverlayDismisser) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      dismisser.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      State state = this.flag;
      List values = PlayerUiKt.getPlaybackSpeeds();
      // When the flag is false, nothing is invoked. This body never writes flag itself; any change
      // to it is left to the callback that receives false.
      if ((Boolean) state.getValue()) {
         ((Function1) this.onDismiss.getValue()).invoke(Boolean.FALSE);
      }
      return Unit.INSTANCE;
   }
}
