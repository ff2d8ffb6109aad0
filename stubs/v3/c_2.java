// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under its R8 name; subclasses the
// real class.
package v3;

import kotlin.coroutines.Continuation;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }
}
