/*
 * Sends a skip request to PlayerUiKt.seekBy along with the seek stepper, the player,
 * the state holders and the counter it was built with. $kind only picks the final boolean flag:
 * false for 0 and true for any other value. invoke always returns TRUE.
 */
package app.player.ui2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerSetupAction implements G3.a_2 {
    public final int $kind;
    public final SeekStepper $stepper;
    public final ExoPlayer $player;
    public final J.J0_2 $showSettingsState;
    public final J.J0_2 $uiState$delegate;
    public final J.H0_2 $pendingSeek$delegate;
    public final J.J0_2 $controlsVisibilityState;
    public final J.G0_2 $counter$delegate;

    /**
     * The parameters map to fields in order: mutableState to $showSettingsState, mutableState2 to
     * $uiState$delegate, longState to $pendingSeek$delegate and mutableState3 to
     * $controlsVisibilityState. seekBy receives them in that same order.
     */
    public PlayerSetupAction(SeekStepper seekStepper, ExoPlayer exoPlayer, J.J0_2 mutableState, J.J0_2 mutableState2, J.H0_2 longState, J.J0_2 mutableState3, J.G0_2 counter, int i) {
        this.$kind = i;
        this.$stepper = seekStepper;
        this.$player = exoPlayer;
        this.$showSettingsState = mutableState;
        this.$uiState$delegate = mutableState2;
        this.$pendingSeek$delegate = longState;
        this.$controlsVisibilityState = mutableState3;
        this.$counter$delegate = counter;
    }

    @Override
    public final Object invoke() {
        // Both branches pass identical arguments except the last flag, so any change to the
        // argument list has to be made in both calls.
        switch (this.$kind) {
            case 0:
                PlayerUiKt.seekBy(this.$stepper, this.$player, this.$showSettingsState, this.$uiState$delegate, this.$pendingSeek$delegate, this.$controlsVisibilityState, this.$counter$delegate, false);
                return Boolean.TRUE;
            default:
                PlayerUiKt.seekBy(this.$stepper, this.$player, this.$showSettingsState, this.$uiState$delegate, this.$pendingSeek$delegate, this.$controlsVisibilityState, this.$counter$delegate, true);
                return Boolean.TRUE;
        }
    }
}
