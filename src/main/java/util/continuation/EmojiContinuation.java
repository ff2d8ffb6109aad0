/*
 * Holds the locals of outer.r across suspensions; resuming stores the result, sets bit 31 of label
 * and re-enters r with this frame.
 */
package util.continuation;

import androidx.emoji2.text.C_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmojiContinuation extends ContinuationImpl {
    public C_2 owner;
    public final C_2 outer;
    public Object result;
    public b4.a_2 lock;
    public int label;

    public EmojiContinuation(C_2 outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.outer.r(this);
    }
}
