/*
 * Handles a play or pause request chosen by $control: 0 sets play-when-ready to true, and any
 * other value sets it to false. In both cases the player is left alone while
 * PlayerUiKt.isBlockedByHost reports the shouldPlay holder as locked. Either way the
 * playingState holder is set to TRUE, the counter is bumped and TRUE is returned.
 */
package app.player.ui2;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayWhenReadyAction implements G3.a_2 {
    public final int $control;
    public final ExoPlayer $player;
    public final J.J0_2 $shouldPlay$delegate;
    public final J.J0_2 $playingState$delegate;
    public final J.G0_2 $counter$delegate;

    @Override
    public final Object invoke() {
        int i = this.$control;
        ExoPlayer exoPlayer = this.$player;
        J.J0_2 mutableState = this.$shouldPlay$delegate;
        J.J0_2 mutableState2 = this.$playingState$delegate;
        J.G0_2 counter = this.$counter$delegate;
        switch (i) {
            case 0:
                if (!PlayerUiKt.isBlockedByHost(mutableState)) {
                    exoPlayer.setPlayWhenReady(true);
                }
                // This is set to TRUE on both branches, even when the lock skipped the player
                // call, so its value does not show whether the player was actually changed.
                mutableState2.setValue(Boolean.TRUE);
                PlayerUiKt.bumpInteraction(counter);
                return Boolean.TRUE;
            default:
                if (!PlayerUiKt.isBlockedByHost(mutableState)) {
                    exoPlayer.setPlayWhenReady(false);
                }
                mutableState2.setValue(Boolean.TRUE);
                PlayerUiKt.bumpInteraction(counter);
                return Boolean.TRUE;
        }
    }

    public PlayWhenReadyAction(ExoPlayer exoPlayer, J.J0_2 mutableState, J.J0_2 mutableState2, J.G0_2 counter, int i) {
        this.$control = i;
        this.$player = exoPlayer;
        this.$shouldPlay$delegate = mutableState;
        this.$playingState$delegate = mutableState2;
        this.$counter$delegate = counter;
    }
}
