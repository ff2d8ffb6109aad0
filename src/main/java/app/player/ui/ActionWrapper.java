/*
 * Adapts a Function0 so that calling it runs the wrapped action and then returns Unit, whatever
 * the action itself produced. The variant picks a switch branch, but every branch, including the
 * default, runs the action and returns Unit, so any int behaves the same.
 */
package app.player.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int variant;
    public final Function0 action;

    public ActionWrapper(Function0 action, int i) {
        this.variant = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
