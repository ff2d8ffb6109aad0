/*
 * Callback with two behaviours that share loosely typed fields. Mode 0, from the ExoPlayer
 * constructor, delegates to PlayerScreens.togglePlayPause and returns true. Mode 1, from the
 * SiblingDto constructor, switches to the sibling's episode through PlayerScreens.selectEpisode
 * when it differs from the current one, then clears stateC.
 */
package app.player;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import base.UnitValue;
import top.valromex.donghova.features.player.data.SiblingDto;

public final class SiblingNavigationAction implements functions.Callback {

    public final int mode;
    public final Object target;
    public final uistate.State stateA;
    public final uistate.State stateB;
    public final uistate.State stateC;
    public final Object payload;

    public SiblingNavigationAction(
            ExoPlayer player, uistate.State state,
            uistate.State tracksState, uistate.State selectedState, uistate.RetryCounter stateHolder
    ) {
        this.mode = 0;
        this.target = player;
        this.stateA = state;
        this.stateB = tracksState;
        this.stateC = selectedState;
        this.payload = stateHolder;
    }

    public SiblingNavigationAction(
            SiblingDto sibling, uistate.State state,
            PlayerViewModel navigator, uistate.State stateHolder, uistate.State selectedState
    ) {
        this.mode = 1;
        this.target = sibling;
        this.stateA = state;
        // Here the navigator is stored in payload and the passed stateHolder in stateB; invoke
        // reads them back from those same fields for mode 1.
        this.payload = navigator;
        this.stateB = stateHolder;
        this.stateC = selectedState;
    }

    public final Object invoke() {
        uistate.State stateC = this.stateC;
        uistate.State stateB = this.stateB;
        Object stateHolder = this.payload;
        uistate.State state = this.stateA;
        Object sibling = this.target;
        switch (this.mode) {
            case 0:
                ExoPlayer playerA = (ExoPlayer) sibling;
                uistate.RetryCounter stateHolderB = (uistate.RetryCounter) stateHolder;
                PlayerScreens.togglePlayPause(
                        playerA,
                        state, stateB,
                        stateC, stateHolderB
                );
                return true;
            default:
                SiblingDto sibling2 = (SiblingDto) sibling;
                String id = sibling2.getId();
                // A null id skips navigation, but stateC is still cleared below.
                if (id != null) {
                    List playbackSpeeds = PlayerScreens.PLAYBACK_SPEEDS;
                    TvPlayerState currentState = (TvPlayerState) state.getValue();
                    String currentId = currentState.episodeId;
                    // If the current episodeId is null, the ids never match and the episode is
                    // selected. An id equal to the current one skips the selection.
                    if (!id.equals(currentId)) {
                        PlayerViewModel navigator = (PlayerViewModel) stateHolder;
                        PlayerScreens.selectEpisode(
                                navigator, stateB, id
                        );
                    }
                }
                List playbackSpeeds2 = PlayerScreens.PLAYBACK_SPEEDS;
                // stateC is cleared on every mode-1 call, whether or not an episode was selected.
                stateC.setValue(null);
                return UnitValue.INSTANCE;
        }
    }
}
