/*
 * Static setup for coroutine stack-trace support: mode is always 0. The initializer builds a stack
 * trace element named "_COROUTINE." plus the BoundaryFrame simple name, using the file and line of
 * the initializer's own top frame. It then resolves two canonical class names, each falling back
 * to a fixed library name when the lookup throws.
 */
package coroutine.internal;

import coroutine.base.ContinuationBase;
import coroutine.boundary.BoundaryFrame;

import runtime.ComposeKt;
import runtime.ResultSupport;

public abstract class CoroutineDebugInfo {
    public static final int mode;

    static {
        mode = 0;
        // The exception is created only to read the stack frame where it was made.
        Throwable exception = new Exception();
        String simpleName = BoundaryFrame.class.getSimpleName();
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        // Class names used for stack trace recovery, falling back to the library names when the lookup fails
        Object baseName;
        try {
            baseName = ContinuationBase.class.getCanonicalName();
        } catch (Throwable error) {
            baseName = ComposeKt.failure(error);
        }
        // A non-null exception from ResultSupport.exceptionOf means the lookup failed, so the
        // fixed name is used instead.
        String baseContinuationName = (String) (ResultSupport.exceptionOf(baseName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseName);
        Object recoveryName;
        try {
            recoveryName = CoroutineDebugInfo.class.getCanonicalName();
        } catch (Throwable error) {
            recoveryName = ComposeKt.failure(error);
        }
        String recoveryClassName = (String) (ResultSupport.exceptionOf(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : recoveryName);
    }
}
