/*
 * FlowState with no extra data; the shared INSTANCE carries code -1.
 */
package app.coroutines;

public final class IdleState extends FlowState {
    public static final IdleState INSTANCE = new IdleState(-1);

    public IdleState(int code) {
        super(code);
    }
}
