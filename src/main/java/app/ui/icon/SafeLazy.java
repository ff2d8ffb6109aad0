/*
 * Holds a value computed once, on the first getValue call. Field f is shared through an atomic
 * updater so that concurrent callers all end up with a single result.
 */
package app.ui.icon;

import functions.Clock;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy<T> implements PendingSyncJob, Serializable {
    public volatile Clock initializer;
    // Looked up by name through valueUpdater.
    public volatile Object f = StatusMessage.UNINITIALIZED;

    public static final AtomicReferenceFieldUpdater valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "f");

    @Override
    public T getValue() {
        T result;
        T value = (T) this.f;
        // StatusMessage.UNINITIALIZED marks an unset value, so a computed null is still cached.
        if (value != StatusMessage.UNINITIALIZED) {
            return value;
        }
        Clock i = this.initializer;
        // The initializer is cleared after a successful compare-and-set, so a null here means f
        // has already been published.
        if (i != null) {
            result = (T) i.invoke();
            // Several threads may each run the initializer, but only the first compare-and-set
            // wins. The other threads leave the loop once f changes and return the winning value.
            do {
                if (valueUpdater.compareAndSet(this, StatusMessage.UNINITIALIZED, result)) {
                    this.initializer = null;
                    return result;
                }
            } while (valueUpdater.get(this) == StatusMessage.UNINITIALIZED);
        }
        return (T) this.f;
    }

    @Override
    public final String toString() {
        // Reads f first, so toString never triggers the initializer.
        return this.f != StatusMessage.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
