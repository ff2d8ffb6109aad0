/*
 * First sets the visible holder to FALSE. If the playingState holder is FALSE, it only starts the
 * player. If it is TRUE, it moves on: to $sibling through PlayerUiKt.selectEpisode when one
 * is set, otherwise by calling $onSelect. In every case the autoPlayList holder then becomes TRUE
 * and the counter is bumped.
 */
package app.player.ui2;

import androidx.media3.exoplayer.ExoPlayer;
import java.util.List;
import top.valromex.donghova.features.player.data.SiblingDto;

public final class PlayPauseAction implements G3.a_2 {
    public final ExoPlayer $player;
    public final SiblingDto $sibling;
    public final G3.a_2 $onSelect;
    public final J.J0_2 $visible$delegate;
    public final J.J0_2 $playingState$delegate;
    public final PlayerViewModel $viewModel;
    public final J.J0_2 $loadingEpisodeId$delegate;
    public final J.J0_2 $autoPlayList$delegate;
    public final J.G0_2 $counter$delegate;

    public PlayPauseAction(ExoPlayer exoPlayer, SiblingDto siblingDto, G3.a_2 onSelect, J.J0_2 mutableState, J.J0_2 mutableState2, PlayerViewModel playerViewModel, J.J0_2 mutableState3, J.J0_2 mutableState4, J.G0_2 counter) {
        this.$player = exoPlayer;
        this.$sibling = siblingDto;
        this.$onSelect = onSelect;
        this.$visible$delegate = mutableState;
        this.$playingState$delegate = mutableState2;
        this.$viewModel = playerViewModel;
        this.$loadingEpisodeId$delegate = mutableState3;
        this.$autoPlayList$delegate = mutableState4;
        this.$counter$delegate = counter;
    }

    @Override
    public final Object invoke() {
        J.J0_2 mutableState = this.$visible$delegate;
        List list = PlayerUiKt.getPlaybackSpeeds();
        mutableState.setValue(Boolean.FALSE);
        // For example, with playingState FALSE this only resumes playback and never changes
        // episode, even when a sibling is set. A null value here would throw on unboxing.
        if (!((Boolean) this.$playingState$delegate.getValue()).booleanValue()) {
            this.$player.setPlayWhenReady(true);
        } else {
            SiblingDto sibling = this.$sibling;
            if (sibling != null) {
                String id = sibling.getId();
                PlayerUiKt.selectEpisode(this.$viewModel, this.$loadingEpisodeId$delegate, id);
            } else {
                // $onSelect runs only when no sibling is known, so a non-null sibling always takes
                // priority.
                this.$onSelect.invoke();
            }
        }
        // These two updates run after every branch, so even a plain resume sets autoPlayList and
        // bumps the counter.
        this.$autoPlayList$delegate.setValue(Boolean.TRUE);
        PlayerUiKt.bumpInteraction(this.$counter$delegate);
        return o3.d0_2.a;
    }
}
