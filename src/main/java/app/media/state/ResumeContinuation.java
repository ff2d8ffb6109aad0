/*
 * Saved frame for StateOwner.resume that holds the entry handle across suspensions. Resuming
 * stores the result, raises the top bit of flags and re-enters resume with this frame and a null
 * first argument.
 */
package app.media.state;

import suspending.Continuation2;

/** State machine for {@link StateOwner#resume}. */
public final class ResumeContinuation extends Continuation2 {
    public StateOwner owner;
    public Entry.EntryHandle entry;

    public Object data;
    public int flags;
    public final StateOwner outer;

    public ResumeContinuation(StateOwner owner, Continuation2 continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.resume(null, this);
    }
}
