/*
 * Callback that runs one of three player commands chosen by mode. Modes 0 and 1, built with the
 * first constructor, gate playWhenReady behind PlayerScreens.tryShowHostOnlyWarning, then set
 * stateB to true and bump the retry counter. The second constructor fixes mode 2, which records a
 * source tag and selects a subtitle through the PlayerViewModel. The fields are typed loosely so
 * both constructors can share them, and invoke casts them back according to the mode.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import base.UnitValue;
import top.valromex.donghova.features.player.data.SubtitleEntry;

public final class PlayerCommandAction implements functions.Callback {

    public final int mode;
    /**
     * Holds an ExoPlayer for modes 0 and 1 and a PlayerViewModel for mode 2, and the casts in
     * invoke rely on that pairing. If the first constructor is given a mode other than 0 or 1, the
     * default branch fails with ClassCastException.
     */
    public final Object player;
    public final uistate.State stateA;
    public final uistate.State stateB;
    public final Object payload;

    public PlayerCommandAction(
            ExoPlayer player,
            uistate.State state,
            uistate.State tracksState,
            uistate.RetryCounter stateHolder,
            int mode
    ) {
        this.mode = mode;
        this.player = player;
        this.stateA = state;
        this.stateB = tracksState;
        this.payload = stateHolder;
    }

    public PlayerCommandAction(PlayerViewModel player, SubtitleEntry subtitle,
                               uistate.State state, uistate.State tracksState) {
        this.mode = 2;
        this.player = player;
        this.payload = subtitle;
        this.stateA = state;
        this.stateB = tracksState;
    }

    public final Object invoke() {
        uistate.State stateB = this.stateB;
        Object stateHolder = this.payload;
        Object playerRaw = this.player;
        uistate.State state = this.stateA;
        switch (this.mode) {
            case 0: {
                ExoPlayer player = (ExoPlayer) playerRaw;
                boolean isHost = PlayerScreens.tryShowHostOnlyWarning(state);
                // The player is set playing only when the check returns false; stateB and the
                // counter are updated either way, and the same holds for mode 1 with false.
                if (!isHost) {
                    player.setPlayWhenReady(true);
                }
                Boolean hostVisible = Boolean.TRUE;
                stateB.setValue(hostVisible);
                uistate.RetryCounter stateHolderB = (uistate.RetryCounter) stateHolder;
                PlayerScreens.incrementValue(
                        stateHolderB
                );
                return hostVisible;
            }
            case 1: {
                ExoPlayer player2 = (ExoPlayer) playerRaw;
                boolean isHost = PlayerScreens.tryShowHostOnlyWarning(state);
                if (!isHost) {
                    player2.setPlayWhenReady(false);
                }
                Boolean hostVisible = Boolean.TRUE;
                stateB.setValue(hostVisible);
                uistate.RetryCounter stateHolderB = (uistate.RetryCounter) stateHolder;
                PlayerScreens.incrementValue(stateHolderB);
                return hostVisible;
            }
            default: {
                PlayerViewModel player3 = (PlayerViewModel) playerRaw;
                uistate.State state2 = state;
                uistate.State state3 = stateB;
                List playbackSpeeds = PlayerScreens.PLAYBACK_SPEEDS;
                String setVal = "api";
                // stateA is set to "api" before the subtitle is selected, and stateB is cleared
                // afterwards.
                state2.setValue(setVal);
                SubtitleEntry track = (SubtitleEntry) stateHolder;
                player3.selectSubtitle(track);
                Boolean nullVal = null;
                state3.setValue(nullVal);
                return UnitValue.INSTANCE;
            }
        }
    }
}
