/*
 * Tied to one V3.o_2 owner, with subject, state and collector fields. invokeSuspend stores the
 * result, sets label's top bit and calls the owner's d with null and this continuation as
 * arguments.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import v3.c_2;

public final class StateSinkContinuation extends c_2 {
   public Object result;
   public int label;
   public W3.s_2 subject;
   public V3.o_2 state;
   public V3.i_2 collector;
   public final V3.o_2 owner;

   public StateSinkContinuation(final V3.o_2 owner, final Continuation continuation) {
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
