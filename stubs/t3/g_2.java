// Stands in for kotlin.coroutines.CoroutineContext under its R8 name; b_2 is its Key. Both extend the real types.
package t3;

public interface g_2 extends kotlin.coroutines.CoroutineContext {
    interface b_2 extends kotlin.coroutines.CoroutineContext.Key {
    }
}
