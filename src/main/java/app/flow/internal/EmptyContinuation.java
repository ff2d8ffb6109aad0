package app.flow.internal;

import kotlin.coroutines.Continuation;

import contexts.CoroutineContext;
import contexts.Dispatchers;

/**
 * Continuation that drops every result. Its context is always Dispatchers.instance.
 */
public final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return Dispatchers.instance;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
