/*
 * Composable lambda that forwards the party UI state, playing flag, title and six callbacks to
 * GroupChatPanelKt.GroupChatPanel on every invocation. Unlike the overlay lambda, it never checks
 * whether it may skip.
 */
package app.player;

import base.UnitValue;
import top.valromex.donghova.features.chat.data.PartyState;

public final class PlayerScreenContent implements functions.ScopedAction {

    public final PartyState uiState;
    public final boolean isPlaying;
    public final String title;
    public final functions.Callback onBack;
    public final functions.Callback onNext;
    public final functions.Callback onPrevious;
    public final functions.Callback2 onSelect;
    public final functions.Callback2 onShow;
    public final functions.Callback2 onHide;

    public PlayerScreenContent(
            PartyState uiState,
            boolean isPlaying,
            String title,
            functions.Callback onBack,
            functions.Callback onNext,
            functions.Callback onPrevious,
            functions.Callback2 onSelect,
            functions.Callback2 onShow,
            functions.Callback2 onHide,
            int mask
    ) {
        this.uiState = uiState;
        this.isPlaying = isPlaying;
        this.title = title;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.onSelect = onSelect;
        this.onShow = onShow;
        this.onHide = onHide;
    }

    public final Object invoke(Object composer, Object changed) {
        uistate.Composer c = (uistate.Composer) composer;
        // The incoming changed argument is not read; the flags passed down always come from
        // uistate.ChangedFlags.update(7).
        int mask = uistate.ChangedFlags.update(7);
        functions.Callback2 onShowCallback = this.onShow;
        functions.Callback2 onHideCallback = this.onHide;
        // The same composer received here is passed to the panel along with those computed flags.
        GroupChatPanelKt.GroupChatPanel(
                uiState, isPlaying, title,
                onBack, onNext, onPrevious,
                onSelect, onShowCallback, onHideCallback,
                c, mask
        );
        return UnitValue.INSTANCE;
    }
}
