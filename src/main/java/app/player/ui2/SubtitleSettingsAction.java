/*
 * Runs one of two view-model operations chosen by $kind. Kind 0 resets the subtitle settings to
 * PlayerOptions.defaultSubtitleSettings, and any other value reloads the current episode.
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
                playerViewModel.updateSubtitleSettings(PlayerOptions.INSTANCE.getDefaultSubtitleSettings());
                return o3.d0_2.a;
            default:
                // Prefers the episode id from the current state and falls back to fileId when it
                // is null. For example, a state with a null episodeId loads the view model's
                // contentId.
                String episodeId = ((TvPlayerState) playerViewModel.getStateFlow().getValue()).getEpisodeId();
                if (episodeId == null) {
                    episodeId = playerViewModel.getContentId();
                }
                playerViewModel.load(episodeId);
                return o3.d0_2.a;
        }
    }

    public SubtitleSettingsAction(PlayerViewModel playerViewModel, int i) {
        this.$kind = i;
        this.$viewModel = playerViewModel;
    }
}
