/*
 * Bound to one V3.f_2 owner. invokeSuspend records the result, sets the top bit of label and calls
 * the owner's f with null and this continuation, returning whatever f returns.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import v3.c_2;

public final class FlowOwnerContinuation extends c_2 {
   public int label;
   public V3.f_2 flow;
   public Object value;
   public Object result;
   public final V3.f_2 owner;

   public FlowOwnerContinuation(final V3.f_2 owner, final Continuation continuation) {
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
