/*
 * Callback that either runs action or changes a boolean state, with kind choosing which of the two
 * the current state leads to.
 */
package app.liveplayer;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.ui.icon.KotlinUnit;

public final class ToggleAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ToggleAction(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0: if the flag is set it is cleared and action is skipped; otherwise action
                // runs.
                if (VideoPlayerScreenKt.readFlag(state)) {
                    state.setValue(false);
                } else {
                    action.invoke();
                }
                break;
            default:
                // Any other kind is the mirror case: action runs only when the state is true, and
                // a false state is set to true instead.
                if (((Boolean) state.getValue()).booleanValue()) {
                    action.invoke();
                } else {
                    state.setValue(true);
                }
                break;
        }
        return KotlinUnit.INSTANCE;
    }
}
