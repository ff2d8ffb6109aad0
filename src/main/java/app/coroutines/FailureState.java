/*
 * FlowState variant carrying a cause and a hash, next to the code that FlowState keeps.
 */
package app.coroutines;

public final class FailureState extends FlowState {
    public final Object cause;
    public final int hash;

    public FailureState(Object cause, int hash, int code) {
        super(code);
        this.cause = cause;
        this.hash = hash;
    }
}
