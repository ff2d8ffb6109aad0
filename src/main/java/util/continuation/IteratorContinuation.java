/*
 * Keeps an iterator, a source and the last result across suspensions of m0.c_2.d; resuming stores
 * the result, sets bit 31 of label and re-enters d with null for both leading arguments and this
 * frame.
 */
package util.continuation;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public Iterator iterator;
    public Serializable source;
    public Object result;
    public int label;

    public IteratorContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return m0.c_2.d(null, null, this);
    }
}
