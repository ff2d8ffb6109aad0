/*
 * Saved frame for StateStore.release that keeps the current entry between suspensions. When
 * resumed, it records the result, sets the top bit of flags and calls release again with itself.
 */
package app.media.state;

import suspending.Continuation2;

/** State machine for {@link StateStore#release}. */
public final class ReleaseContinuation extends Continuation2 {
    public StateStore owner;
    public Entry entry;

    public Object data;
    public int flags;
    public final StateStore outer;

    public ReleaseContinuation(StateStore owner, Continuation2 continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.release(null, this);
    }
}
