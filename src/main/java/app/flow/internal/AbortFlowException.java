package app.flow.internal;

import java.util.concurrent.CancellationException;

import app.flow.FlowCollector;

/**
 * Cancellation thrown to stop collecting a flow early; carries the collector that aborted it. The
 * stack trace is elided.
 */
public final class AbortFlowException extends CancellationException {
    /**
     * Transient, so serializing the exception leaves the collector out.
     */
    public final transient FlowCollector collector;

    public AbortFlowException(FlowCollector collector) {
        super("Flow was aborted, no more elements needed");
        this.collector = collector;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Does not call the superclass, so no trace is captured and each early abort stays cheap.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
