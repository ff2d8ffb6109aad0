/*
 * Holds the locals of store.b across suspensions; resuming stores the result, sets bit 31 of label
 * and re-enters b with null and this frame.
 */
package util.continuation;

import util.continuation.d0_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public Object key;
    public b4.d_2 mutex;
    public final d0_2 store;
    public Object result;
    public int label;

    public DispatchContinuation(d0_2 store, ContinuationImpl continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.store.b(null, this);
    }
}
