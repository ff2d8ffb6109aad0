// Stands in for kotlinx.coroutines.ThreadContextElement under a readable name; extends the real interface.
package coroutine.core;

public interface SelectHandle extends kotlinx.coroutines.ThreadContextElement<Object> {
}
