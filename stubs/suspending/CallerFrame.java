// Stands in for kotlin.coroutines.jvm.internal.CoroutineStackFrame under a readable name; extends the
// real interface. Frames of this kind give no stack trace element of their own.
package suspending;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public interface CallerFrame extends CoroutineStackFrame {
    @Override
    default StackTraceElement getStackTraceElement() {
        return null;
    }
}
