/*
 * Tied to one V3.m_2 owner, with value and collector fields. invokeSuspend saves the result, sets
 * the top bit of label and re-enters the owner's d with null and this continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import v3.c_2;

public final class StateContinuation extends c_2 {
   public Object result;
   public int label;
   public Object value;
   public V3.i_2 collector;
   public final V3.m_2 owner;

   public StateContinuation(final V3.m_2 owner, final Continuation continuation) {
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
