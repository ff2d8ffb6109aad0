/*
 * Frame that wraps a continuation and always reports itself as intercepted. Resuming takes one of
 * two paths, and both convert the state with CoroutineHelper.toResult. resumeIntercepted
 * dispatches the converted result cancellably to the intercepted continuation. resumeDirect passes
 * the converted result straight to resumeWith. The wrapped continuation serves as the caller frame
 * when it implements CallerFrame.
 */
package coroutine.internal;

import coroutine.base.CallerFrame;
import coroutine.context.ExecutionContext;
import coroutine.core.CoroutineHelper;
import coroutine.core.FrameBase;

import kotlin.coroutines.Continuation;

import runtime.Interception;

public class ResumeFrame extends FrameBase implements CallerFrame {
    public final Continuation continuation;

    public ResumeFrame(Continuation continuation, ExecutionContext context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override // coroutine.core.FrameBase
    public final boolean isIntercepted() {
        return true;
    }

    @Override // coroutine.base.CallerFrame
    public final CallerFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        // Any continuation that is not a CallerFrame yields null instead of a cast failure.
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override // coroutine.core.FrameBase
    public void resumeIntercepted(Object state) {
        // The intercepted continuation is obtained before conversion, and the result is dispatched
        // through ResumeDispatch.resumeCancellable.
        Continuation continuationIntercepted = Interception.intercepted(this.continuation);
        Object result = CoroutineHelper.toResult(state);
        ResumeDispatch.resumeCancellable(result, continuationIntercepted);
    }

    @Override // coroutine.core.FrameBase
    public void resumeDirect(Object state) {
        this.continuation.resumeWith(CoroutineHelper.toResult(state));
    }
}
