package app.flow.internal;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Continuation that drops every result. Its context is always the empty context.
 */
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
