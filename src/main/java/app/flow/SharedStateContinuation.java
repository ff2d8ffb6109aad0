/*
 * Bound to one V3.o_2 owner and holding a V3.s_2 field. invokeSuspend stores the result, sets
 * label's top bit and calls the owner's d with null and this continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import v3.c_2;

public final class SharedStateContinuation extends c_2 {
   public Object result;
   public int label;
   public V3.s_2 state;
   public final V3.o_2 owner;

   public SharedStateContinuation(final V3.o_2 owner, final Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.d(null, this);
   }
}
