/*
 * Holds the locals of store.a across suspensions; resuming stores the result, sets bit 31 of label
 * and re-enters a with null and this frame.
 */
package util.continuation;

import util.continuation.d0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlagContinuation extends ContinuationImpl {
    public boolean flag;
    public b4.d_2 mutex;
    public final d0_2 store;
    public Object result;
    public int label;

    public FlagContinuation(d0_2 store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.store.a(null, this);
    }
}
