/*
 * A suspend predicate on one integer. invoke unboxes its first argument, create stores that number
 * in a new instance of arity 2, and invokeSuspend answers whether the count is positive without
 * suspending.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import o3.J_2;
import o3.e0_2;

import v3.j_2;

public final class PositiveCountLambda extends j_2 implements G3.p_2 {
   public int count;

   public PositiveCountLambda(final int arity, final Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(final Object count, final Continuation continuation) {
      PositiveCountLambda positiveCountLambda = new PositiveCountLambda(2, continuation);
      // A null count throws NullPointerException, and a value that is not a Number throws
      // ClassCastException.
      positiveCountLambda.count = ((Number)count).intValue();
      return positiveCountLambda;
   }

   @Override
   public final Object invoke(final Object count, final Object completion) {
      int intValue = ((Number)count).intValue();
      Continuation continuation = (Continuation)completion;
      return ((PositiveCountLambda)create(Integer.valueOf(intValue), continuation)).invokeSuspend(e0_2.a);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      J_2.g(result);
      // Returns a boxed Boolean: a count of 3 gives true, while 0 or -1 give false.
      return this.count > 0;
   }
}
