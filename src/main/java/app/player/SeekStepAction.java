/*
 * Callback that performs one seek step through PlayerScreens.seekStep, passing a SeekStepper, the
 * ExoPlayer and the screen state, and always returns Boolean.TRUE. The mode only chooses the final
 * boolean argument.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

public final class SeekStepAction implements functions.Callback {

    public final int mode;
    /**
     * The same SeekStepper object is passed to every call, so whatever it tracks between calls
     * carries over across invocations of this action.
     */
    public final SeekStepper stepPolicy;
    public final ExoPlayer player;
    public final uistate.State stateA;
    public final uistate.State stateB;
    public final uistate.StateFlow flowState;
    public final uistate.State stateC;
    public final uistate.RetryCounter stateHolder;

    public SeekStepAction(
            SeekStepper stepPolicy, ExoPlayer player,
            uistate.State stateA, uistate.State stateB,
            uistate.StateFlow flowState, uistate.State stateC,
            uistate.RetryCounter stateHolder, int mode
    ) {
        this.mode = mode;
        this.stepPolicy = stepPolicy;
        this.player = player;
        this.stateA = stateA;
        this.stateB = stateB;
        this.flowState = flowState;
        this.stateC = stateC;
        this.stateHolder = stateHolder;
    }

    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 passes false as the last argument, and every other mode, not just 1, passes
            // true; all other arguments are identical.
            case 0: {
                uistate.State stateA = this.stateA;
                uistate.State stateB = this.stateB;
                uistate.State stateC = this.stateC;
                uistate.RetryCounter stateHolder = this.stateHolder;
                PlayerScreens.seekStep(stepPolicy, player, stateA, stateB, flowState, stateC, stateHolder, false);
                return Boolean.TRUE;
            }
            default: {
                uistate.State stateA = this.stateA;
                uistate.State stateB = this.stateB;
                uistate.State stateC = this.stateC;
                uistate.RetryCounter stateHolder = this.stateHolder;
                PlayerScreens.seekStep(stepPolicy, player, stateA, stateB, flowState, stateC, stateHolder, true);
                return Boolean.TRUE;
            }
        }
    }
}
