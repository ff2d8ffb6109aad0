// Stands in for a suspend function type (T) -> Unit under a readable name: transform calls the real
// function with the value and the continuation.
package channels;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface Transformer extends Function2<Object, Continuation, Object> {
    default Object transform(Object value, Continuation continuation) {
        return invoke(value, continuation);
    }
}
