/*
 * Holds the locals of a suspending O_2.b call across suspensions; on resumption invokeSuspend
 * stores the result, sets bit 31 of label and re-enters O_2.b with this frame and false.
 */
package util.continuation;

import util.continuation.O_2;
import util.continuation.e0_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public e0_2 cursor;
    public boolean flag;
    public final O_2 outer;
    public Object result;
    public O_2 owner;
    public int label;

    public StateContinuation(O_2 stateOwner, Continuation continuation) {
        super(continuation);
        this.outer = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return O_2.b(this.outer, false, this);
    }
}
