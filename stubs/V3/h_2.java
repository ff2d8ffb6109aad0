// Stands in for kotlinx.coroutines.flow.FlowCollector under its R8 name: implementers write f, which
// is emit.
package V3;

import kotlin.coroutines.Continuation;

public interface h_2 extends kotlinx.coroutines.flow.FlowCollector<Object> {
    Object f(Object value, Continuation continuation);

    @Override
    default Object emit(Object value, Continuation continuation) {
        return f(value, continuation);
    }
}
