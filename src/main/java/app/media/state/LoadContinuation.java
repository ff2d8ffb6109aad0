/*
 * Saved frame for StateOwner.load that holds the label, the request and the intermediate values
 * load needs across suspensions. On resumption it stores the incoming result, sets the top bit of
 * flags and re-enters the static load with this frame as the only non-null argument besides the
 * owner.
 */
package app.media.state;

import app.sessions.Acquirer;
import app.viewstate.Connection;
import app.viewstate.ImageLoaderHolder;
import requests.ContextHolder;
import requests.RequestSpec;
import sessions.Request;
import suspending.Continuation2;

/** State machine for {@link StateOwner#load}. */
public final class LoadContinuation extends Continuation2 {
    public StateOwner owner;
    public int label;
    public RequestSpec request;

    public ContextHolder context;
    public Request session;
    public ImageLoaderHolder response;
    public Object value;
    public Acquirer body;
    public Connection source;

    public Object data;
    public int flags;
    public final StateOwner outer;

    public LoadContinuation(StateOwner owner, Continuation2 continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.flags |= Integer.MIN_VALUE;
        return StateOwner.load(this.outer, null, null, null, null, null, null, this);
    }
}
