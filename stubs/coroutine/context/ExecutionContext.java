// Stands in for kotlin.coroutines.CoroutineContext under a readable name; extends the real interface.
package coroutine.context;

public interface ExecutionContext extends kotlin.coroutines.CoroutineContext {
}
