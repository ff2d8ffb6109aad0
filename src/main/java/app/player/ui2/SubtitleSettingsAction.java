/*
 * Runs one of two view-model operations chosen by $kind. Kind 0 resets the subtitle settings to
 * PlayerOptions.defaultSubtitleSettings, and any other value reloads the current file.
 */
package app.player.ui2;

import top.valromex.donghova.features.player.data.PlayerOptions;

public final class SubtitleSettingsAction implements G3.a_2 {
    public final int $kind;
    public final PlayerViewModel $viewModel;

    @Override
    public final Object invoke() {
        int i = this.$kind;
        PlayerViewModel playerViewModel = this.$viewModel;
        switch (i) {
            case 0:
                SubtitleStyleSheetKt.updateSubtitleSettings(playerViewModel, PlayerOptions.defaultSubtitleSettings);
                return o3.d0_2.a;
            default:
                // Prefers the episode id from the current state and falls back to fileId when it
                // is null. For example, a state with a null episodeId loads the view model's
                // fileId.
                String episodeId = ((TvPlayerState) playerViewModel.stateFlow.getValue()).episodeId;
                if (episodeId == null) {
                    episodeId = playerViewModel.fileId;
                }
                playerViewModel.loadFile(episodeId);
                return o3.d0_2.a;
        }
    }

    public SubtitleSettingsAction(PlayerViewModel playerViewModel, int i) {
        this.$kind = i;
        this.$viewModel = playerViewModel;
    }
}
