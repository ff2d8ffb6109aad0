package app.flow.internal;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;

import suspending.CallerFrame;

/**
 * Continuation with its own context that forwards results to its delegate and reports the delegate
 * as its caller frame when it is one.
 */
public final class CallerFrameContinuation implements Continuation, CallerFrame {
    public final Continuation delegate;
    public final CoroutineContext context;

    public CallerFrameContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        // Returns null when the delegate is not a caller frame, which ends the frame chain here.
        Continuation delegate = this.delegate;
        if (delegate instanceof CallerFrame) {
            return (CallerFrame) delegate;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        // Reports the context given at construction rather than the delegate's, while results
        // still go to the delegate.
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
