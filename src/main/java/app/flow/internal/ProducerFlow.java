/*
 * Channel flow that, when collected, builds a ProducerBlock from itself and the collector and runs
 * it in a new scope through ScopeBuilder.runScope. Fusing copies the stored block and upstream
 * flow into a new instance with the requested context, capacity and overflow policy.
 */
package app.flow.internal;

import functions.Block;

import scopes.ScopeBuilder;

import kotlin.coroutines.Continuation;

import contexts.CoroutineContext;

import channels.BufferPolicy;

import app.flow.Flow;
import app.flow.FlowCollector;

import results.UnitValue;

import intrinsics.SuspendState;

import suspending.SuspendLambda;

/** Channel flow whose collection runs a {@link ProducerBlock} for the collector in a new scope. */
public final class ProducerFlow extends FlowCollectorBase {
    public final SuspendLambda delegate;

    public ProducerFlow(Block delegate, Flow flow, CoroutineContext context, int capacity,
                        BufferPolicy onOverflow) {
        super(capacity, onOverflow, flow, context);
        // The block is stored as a SuspendLambda, so passing any Block that is not one fails here
        // with a ClassCastException.
        this.delegate = (SuspendLambda) delegate;
    }

    @Override
    public final FusedFlow fuse(CoroutineContext context, int capacity, BufferPolicy onOverflow) {
        return new ProducerFlow(
            (Block) this.delegate,
            this.flow,
            context,
            capacity,
            onOverflow
        );
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = ScopeBuilder.runScope(new ProducerBlock(this, collector, null), continuation);
        return result == SuspendState.COROUTINE_SUSPENDED
            ? result
            : UnitValue.value;
    }
}
