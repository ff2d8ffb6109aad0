/*
 * One action class covers two behaviours, and each constructor fixes which one through $kind. Kind
 * 0 hands the player and the uiState, loadingEpisodeId, expanded and counter holders to
 * PlayerUiKt.togglePlayPause and returns TRUE. Kind 1 switches to a chosen sibling episode
 * through PlayerUiKt.selectEpisode, then resets the expanded holder. $source and $target hold
 * different types for each kind and are cast back inside invoke, so each kind must only be read
 * with the types its own constructor stored.
 */
package app.player.ui2;

import androidx.media3.exoplayer.ExoPlayer;
import java.util.List;
import kotlin.collections.EmptyList;
import top.valromex.donghova.features.player.data.SiblingDto;

public final class SiblingLoadAction implements G3.a_2 {
    /**
     * The player constructor sets 0 and the sibling constructor sets 1, so the default branch
     * always handles kind 1.
     */
    public final int $kind;
    public final Object $source;
    public final J.J0_2 $uiState$delegate;
    public final J.J0_2 $loadingEpisodeId$delegate;
    public final J.J0_2 $expanded$delegate;
    public final Object $target;

    public SiblingLoadAction(ExoPlayer player, J.J0_2 uiState, J.J0_2 loadingEpisodeId, J.J0_2 expanded, J.G0_2 counter) {
        this.$kind = 0;
        this.$source = player;
        this.$uiState$delegate = uiState;
        this.$loadingEpisodeId$delegate = loadingEpisodeId;
        this.$expanded$delegate = expanded;
        this.$target = counter;
    }

    @Override
    public final Object invoke() {
        J.J0_2 expanded = this.$expanded$delegate;
        J.J0_2 loadingEpisodeId = this.$loadingEpisodeId$delegate;
        Object target = this.$target;
        J.J0_2 uiState = this.$uiState$delegate;
        Object source = this.$source;
        switch (this.$kind) {
            case 0: {
                J.G0_2 counter = (J.G0_2) target;
                PlayerUiKt.togglePlayPause((ExoPlayer) source, uiState, loadingEpisodeId, expanded, counter);
                return Boolean.TRUE;
            }
            default: {
                // Only switch when the chosen sibling is not the episode already playing
                String id = ((SiblingDto) source).getId();
                // A sibling with a null id skips selection, but the expanded holder is still reset
                // below.
                if (id != null) {
                    List list = PlayerUiKt.getPlaybackSpeeds();
                    if (!id.equals(((TvPlayerState) uiState.getValue()).getEpisodeId())) {
                        PlayerUiKt.selectEpisode((PlayerViewModel) target, loadingEpisodeId, id);
                    }
                }
                List list2 = PlayerUiKt.getPlaybackSpeeds();
                // Resets expanded to an empty list whether or not a new episode was selected.
                expanded.setValue(EmptyList.INSTANCE);
                return o3.d0_2.a;
            }
        }
    }

    /**
     * Here $source holds the sibling and $target the view model; the default branch of invoke
     * casts them back to those types.
     */
    public SiblingLoadAction(SiblingDto sibling, J.J0_2 uiState, PlayerViewModel viewModel, J.J0_2 loadingEpisodeId, J.J0_2 expanded) {
        this.$kind = 1;
        this.$source = sibling;
        this.$uiState$delegate = uiState;
        this.$target = viewModel;
        this.$loadingEpisodeId$delegate = loadingEpisodeId;
        this.$expanded$delegate = expanded;
    }
}
