/*
 * Carries a result and a label, plus collector, shared-state, sink and flag fields, for a
 * suspended call to V3.K_2.j. invokeSuspend stores the result, sets label's top bit and calls
 * V3.K_2.j again with null, null, false and this continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

import v3.c_2;

public final class CollectContinuation extends c_2 {
    public Object result;
    public int label;
    public V3.i_2 flowCollector;
    public U3.t_2 sharedState;
    public U3.j_2 sink;
    public boolean isSuspended;
    
    public CollectContinuation(final Continuation continuation) {
	    super(continuation);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Example: label 1 becomes 0x80000001; the bit stays set until other code clears it.
        this.label |= Integer.MIN_VALUE;
        return V3.K_2.j(null, null, false, this);
    }
}
