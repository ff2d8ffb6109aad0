/*
 * Applies the chosen speed $option in two places, on the player directly and as a Speed action
 * dispatched to the view model, then resets the expanded holder to an empty list.
 */
package app.player.ui2;

import androidx.media3.exoplayer.ExoPlayer;
import java.util.List;
import kotlin.collections.EmptyList;
import top.valromex.donghova.features.playerprofile.data.Speed;

public final class PlaybackSpeedAction implements G3.a_2 {
    public final ExoPlayer $player;
    public final float $option;
    public final PlayerViewModel $viewModel;
    public final J.J0_2 $expanded$delegate;

    public PlaybackSpeedAction(ExoPlayer exoPlayer, float f, PlayerViewModel playerViewModel, J.J0_2 mutableState) {
        this.$player = exoPlayer;
        this.$option = f;
        this.$viewModel = playerViewModel;
        this.$expanded$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        // The player and the Speed action receive the same float, and no range check is made here.
        this.$player.setPlaybackSpeed(this.$option);
        this.$viewModel.dispatchAction(new Speed(this.$option));
        J.J0_2 mutableState = this.$expanded$delegate;
        List list = PlayerUiKt.getPlaybackSpeeds();
        mutableState.setValue(EmptyList.INSTANCE);
        return o3.d0_2.a;
    }
}
