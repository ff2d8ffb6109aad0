/*
 * Selects the previous sibling episode. It reads the current state from the uiState holder, takes
 * the id from getPreviousSibling, or null when there is none, and passes it with the
 * loadingEpisodeId holder to PlayerUiKt.selectEpisode. $kind only decides the return value:
 * o3.d0_2.a for 0 and Boolean.TRUE for anything else.
 */
package app.player.ui2;

import java.util.List;
import top.valromex.donghova.features.player.data.SiblingDto;

public final class SiblingIdLoader implements G3.a_2 {
    public final int $kind;
    public final J.J0_2 $uiState$delegate;
    public final PlayerViewModel $viewModel;
    public final J.J0_2 $loadingEpisodeId$delegate;

    public SiblingIdLoader(J.J0_2 mutableState, PlayerViewModel playerViewModel, J.J0_2 mutableState2, int i) {
        this.$kind = i;
        this.$uiState$delegate = mutableState;
        this.$viewModel = playerViewModel;
        this.$loadingEpisodeId$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        J.J0_2 mutableState = this.$loadingEpisodeId$delegate;
        PlayerViewModel playerViewModel = this.$viewModel;
        // Starts as null, so a missing previous sibling still calls selectEpisode, just with a
        // null id.
        String id = null;
        J.U1_2 uiState = this.$uiState$delegate;
        switch (this.$kind) {
            case 0:
                List list = PlayerUiKt.getPlaybackSpeeds();
                // The state is read when invoke runs, not when the action is built, so the sibling
                // matches the episode that is current when the action fires.
                SiblingDto previousSibling = ((TvPlayerState) uiState.getValue()).getPreviousSibling();
                if (previousSibling != null) {
                    id = previousSibling.getId();
                }
                PlayerUiKt.selectEpisode(playerViewModel, mutableState, id);
                return o3.d0_2.a;
            default:
                List list2 = PlayerUiKt.getPlaybackSpeeds();
                SiblingDto previousSibling2 = ((TvPlayerState) uiState.getValue()).getPreviousSibling();
                if (previousSibling2 != null) {
                    id = previousSibling2.getId();
                }
                PlayerUiKt.selectEpisode(playerViewModel, mutableState, id);
                return Boolean.TRUE;
        }
    }
}
