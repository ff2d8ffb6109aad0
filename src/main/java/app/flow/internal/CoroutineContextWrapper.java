/*
 * Wraps a coroutine context so that a caught throwable travels with it, while every context
 * operation still answers exactly as the wrapped context would.
 */
package app.flow.internal;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

/** Context that delegates every operation to {@code left} and carries a caught throwable. */
public final class CoroutineContextWrapper implements CoroutineContext {
    public final CoroutineContext left;
    /**
     * Only stored here: none of the four overrides reads it, so lookups, folds, plus and key
     * removal see nothing but left.
     */
    public final Throwable element;

    public CoroutineContextWrapper(Throwable caught, CoroutineContext left) {
        this.left = left;
        this.element = caught;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.left.minusKey(key);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.left.get(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return this.left.plus(context);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return this.left.fold(initial, operation);
    }
}
