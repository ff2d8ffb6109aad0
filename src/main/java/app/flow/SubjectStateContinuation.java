/*
 * Bound to one V3.s_2 owner, with value and state fields. invokeSuspend saves the result, sets
 * label's top bit and re-enters the owner's f, passing null and this continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import v3.c_2;

public final class SubjectStateContinuation extends c_2 {
   public Object result;
   public int label;
   public Object value;
   public V3.s_2 state;
   public final V3.s_2 owner;

   public SubjectStateContinuation(final V3.s_2 owner, final Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.f(null, this);
   }
}
