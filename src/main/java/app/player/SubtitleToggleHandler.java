/*
 * One-argument callback that takes a Boolean and reads the current episode id and quality from the
 * TvPlayerState in subtitleState. It passes those, together with the flag, controller, scope and
 * both state flows, to PlayerScreens.updateCountdown.
 */
package app.player;

import base.UnitValue;

public final class SubtitleToggleHandler implements functions.Callback2 {

    public final uistate.State subtitleState;
    public final PlayerViewModel controller;
    public final providers.ScopeProvider scope;
    public final uistate.StateFlow selectedFlow;
    public final uistate.StateFlow availableFlow;

    public SubtitleToggleHandler(
            uistate.State subtitleState, PlayerViewModel controller, providers.ScopeProvider scope,
            uistate.StateFlow selectedFlow, uistate.StateFlow availableFlow
    ) {
        this.subtitleState = subtitleState;
        this.controller = controller;
        this.scope = scope;
        this.selectedFlow = selectedFlow;
        this.availableFlow = availableFlow;
    }

    public final Object invoke(Object value) {
        // Unboxing means a null or non-Boolean argument fails here, before any state is read.
        boolean active = (Boolean) value;
        uistate.ReadableState state = subtitleState;
        // The state must hold a non-null TvPlayerState, since both the id and the quality are read
        // from it.
        String episodeId = ((TvPlayerState) state.getValue()).episodeId;
        String quality = ((TvPlayerState) state.getValue()).currentQuality();
        PlayerViewModel controller = this.controller;
        uistate.StateFlow selectedFlow = this.selectedFlow;
        uistate.StateFlow availableFlow = this.availableFlow;
        PlayerScreens.updateCountdown(
                controller, scope,
                selectedFlow, availableFlow,
                episodeId, quality, active
        );
        return UnitValue.INSTANCE;
    }
}
