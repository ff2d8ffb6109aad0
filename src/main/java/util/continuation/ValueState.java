/*
 * e0_2 state that carries a value and an int code besides the int passed to the base.
 */
package util.continuation;

import util.continuation.e0_2;

public final class ValueState extends e0_2 {
    public final int code;
    public final Object value;

    public ValueState(Object value, int code, int priority) {
        super(priority);
        this.value = value;
        this.code = code;
    }
}
