/*
 * Adapts a Transformer into a FlowCollector: each emitted value goes through transform, and emit
 * reports either suspension or Unit.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;

import results.UnitValue;

import intrinsics.SuspendState;

import channels.Transformer;

import app.flow.FlowCollector;

/** A collector that passes every element on to the wrapped {@link Transformer}. */
public final class SuspendCollectorAdapter implements FlowCollector {
    public final Transformer delegate;

    public SuspendCollectorAdapter(Transformer transformer) {
        this.delegate = transformer;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result = this.delegate.transform(value, continuation);
        // Any value that transform returns other than the suspension marker is dropped and
        // replaced by Unit.
        return result == SuspendState.COROUTINE_SUSPENDED
            ? result
            : UnitValue.value;
    }
}
