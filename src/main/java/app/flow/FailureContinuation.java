/*
 * Holds a result, a label and a Throwable for V3.K_2.d. invokeSuspend stores the result, sets
 * label's top bit and re-enters V3.K_2.d with three nulls and this continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import v3.c_2;

public final class FailureContinuation extends c_2 {
   public Object result;
   public int label;
   public Throwable exception;

   public FailureContinuation(final Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return V3.K_2.d(null, null, null, this);
   }
}
