// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under its R8 name; subclasses the real class.
package v3;

import kotlin.coroutines.Continuation;

public abstract class j_2 extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public j_2(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
