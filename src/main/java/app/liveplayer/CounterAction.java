/*
 * Callback that moves the selection one step through VideoPlayerScreenKt.selectAdjacentItem, with
 * kind choosing the direction and the return value.
 */
package app.liveplayer;

import runtime.MutableState;

import functions.Clock;
import functions.Function1;

import app.ui.icon.KotlinUnit;

public final class CounterAction implements Clock {
    public final int kind;
    public final Function1 callback;
    public final MutableState firstState;
    public final MutableState secondState;

    public CounterAction(Function1 callback, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 passes +1 and kind 1 passes -1, both returning true. Any other kind
                // repeats the +1 step but returns KotlinUnit.INSTANCE. The callback and both
                // states are passed through unchanged.
                VideoPlayerScreenKt.selectAdjacentItem(callback, firstState, secondState, 1);
                return true;
            case 1:
                VideoPlayerScreenKt.selectAdjacentItem(callback, firstState, secondState, -1);
                return true;
            default:
                VideoPlayerScreenKt.selectAdjacentItem(callback, firstState, secondState, 1);
                return KotlinUnit.INSTANCE;
        }
    }
}
