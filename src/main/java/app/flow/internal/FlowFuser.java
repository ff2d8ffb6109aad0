/*
 * Channel-flow variant that, when collected, hands the collector straight to its upstream flow,
 * with no channel or coroutine in between. Fusing builds a new instance over the same upstream
 * with the given context, capacity and overflow policy, and leaves this one unchanged.
 */
package app.flow.internal;

import kotlin.coroutines.Continuation;

import contexts.CoroutineContext;

import channels.BufferPolicy;

import app.flow.Flow;
import app.flow.FlowCollector;

import results.UnitValue;

import intrinsics.SuspendState;

/**
 * Channel flow that collects its upstream flow directly; fusing returns a copy with the new
 * context, capacity and overflow policy.
 */
public final class FlowFuser extends FlowCollectorBase {
    public FlowFuser(int capacity, BufferPolicy onOverflow, Flow flow, CoroutineContext context) {
        super(capacity, onOverflow, flow, context);
    }

    @Override
    public final FusedFlow fuse(CoroutineContext marker, int capacity, BufferPolicy onOverflow) {
        return new FlowFuser(capacity, onOverflow, this.flow, marker);
    }

    @Override
    public final Flow getFlow() {
        return this.flow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.flow.collect(collector, continuation);
        // A suspension marker is passed through so the caller suspends too; any other completion
        // value becomes Unit.
        return result == SuspendState.COROUTINE_SUSPENDED
            ? result
            : UnitValue.value;
    }
}
