/*
 * Saved frame for StateOwner.process that keeps the label, the request and the intermediate values
 * across suspensions. On resumption it records the result, sets the top bit of flags and calls
 * process again with this frame as its only non-null argument.
 */
package app.media.state;

import app.viewstate.Connection;
import app.viewstate.ImageLoaderHolder;
import requests.ContextHolder;
import requests.RequestSpec;
import sessions.SessionHandle;
import suspending.Continuation2;

/** State machine for {@link StateOwner#process}. */
public final class ProcessContinuation extends Continuation2 {
    public StateOwner owner;
    public int label;
    public RequestSpec request;

    public Connection source;
    public ContextHolder response;
    public ImageLoaderHolder holder;
    public Object value;
    public SessionHandle context;

    public Object data;
    public int flags;
    public final StateOwner outer;

    public ProcessContinuation(StateOwner owner, Continuation2 continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.process(null, null, null, null, null, this);
    }
}
