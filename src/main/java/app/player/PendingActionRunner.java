/*
 * Callback that, using shared UI state, either consumes a pending menu kind, resets a flag, or
 * runs a fallback.
 */
package app.player;

import base.UnitValue;

public final class PendingActionRunner implements functions.Callback {

    public final boolean skipIfPaused;
    public final functions.Callback fallback;
    public final uistate.State pendingState;
    public final uistate.State flag;
    public final uistate.RetryCounter stateHolder;
    public final uistate.State enabledState;

    public PendingActionRunner(
            boolean skipIfPaused, functions.Callback fallback,
            uistate.State pendingState, uistate.State flag,
            uistate.RetryCounter stateHolder, uistate.State enabledState
    ) {
        this.skipIfPaused = skipIfPaused;
        this.fallback = fallback;
        this.pendingState = pendingState;
        this.flag = flag;
        this.stateHolder = stateHolder;
        this.enabledState = enabledState;
    }

    public final Object invoke() {
        uistate.State state = pendingState;
        MenuItemKind pendingKind = (MenuItemKind) state.getValue();
        uistate.State flag = this.flag;
        // A pending kind takes priority: it is cleared, the flag is set to true and the retry
        // counter is bumped, and the fallback does not run.
        if (pendingKind != null) {
            state.setValue(null);
            flag.setValue(Boolean.TRUE);
            PlayerScreens.incrementValue(stateHolder);
        } else if (skipIfPaused) {
            fallback.invoke();
        } else if (((Boolean) flag.getValue()).booleanValue() && ((Boolean) enabledState.getValue()).booleanValue()) {
            flag.setValue(Boolean.FALSE);
        } else {
            fallback.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
