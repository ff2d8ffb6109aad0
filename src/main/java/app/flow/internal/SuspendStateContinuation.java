/*
 * Resumption frame for SuspendStateOwner.resume: it records the result handed back after a
 * suspension and calls resume again with itself, so the owner can continue from its saved label.
 */
package app.flow.internal;

import owners.SuspendStateOwner;

import scopes.ContinuationState;

import kotlin.coroutines.Continuation;

import suspending.Continuation2;

/** Continuation that re-enters {@link SuspendStateOwner#resume}. */
public final class SuspendStateContinuation extends Continuation2 {
    public SuspendStateOwner owner;
    public Object data;
    public ContinuationState state;

    public Object result;
    public int label;
    public final SuspendStateOwner outer;

    public SuspendStateContinuation(SuspendStateOwner owner, Continuation continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before the frame is passed back into resume.
        this.label |= Integer.MIN_VALUE;
        return this.outer.resume(null, this);
    }
}
