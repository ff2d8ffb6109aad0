/*
 * Holds two parallel arrays of the same length, one of select handles and one of results, together
 * with an execution context and an index that starts at zero.
 */
package coroutine.internal;

import coroutine.context.ExecutionContext;
import coroutine.core.SelectHandle;

public final class SelectState {
    public final ExecutionContext context;
    public final SelectHandle[] handles;
    public int index = 0;
    public final Object[] results;

    /**
     * Both arrays are created with the given size; a negative size throws
     * NegativeArraySizeException.
     */
    public SelectState(int size, ExecutionContext context) {
        this.context = context;
        this.results = new Object[size];
        this.handles = new SelectHandle[size];
    }
}
