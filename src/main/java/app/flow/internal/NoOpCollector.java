package app.flow.internal;

import kotlin.coroutines.Continuation;

import results.UnitValue;

import app.flow.FlowCollector;

/** A collector that accepts and discards every element. */
public final class NoOpCollector implements FlowCollector {
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Never suspends, and the value is not kept.
        return UnitValue.value;
    }
}
