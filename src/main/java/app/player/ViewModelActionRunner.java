/*
 * Party actions on a PartyViewModel, chosen by mode. Mode 0 leaves the party and clears state.
 * Mode 1 also launches an EndPartyCoroutine when a room id was known. The two-argument constructor
 * fixes mode 2, which builds a label from the TvPlayerState in state and launches a
 * CreatePartyCoroutine unless creation is already marked busy. Modes 0 and 1 only clear state,
 * while mode 2 reads from it.
 */
package app.player;

import java.util.List;

import base.UnitValue;
import app.flow.MutableState;
import top.valromex.donghova.features.chat.data.PartyRoom;
import top.valromex.donghova.features.chat.data.PartyState;

public final class ViewModelActionRunner implements functions.Callback {

    public final int mode;
    public final uistate.State state;
    public final PartyViewModel viewModel;

    public ViewModelActionRunner(uistate.State state, PartyViewModel viewModel) {
        this.mode = 2;
        this.state = state;
        this.viewModel = viewModel;
    }

    public ViewModelActionRunner(PartyViewModel viewModel, uistate.State state, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.state = state;
    }

    public final Object invoke() {
        UnitValue value = UnitValue.INSTANCE;
        PartyViewModel viewModel = this.viewModel;
        uistate.State state = this.state;
        switch (this.mode) {
            case 0: {
                viewModel.leave();
                List playbackSpeeds = PlayerScreens.PLAYBACK_SPEEDS;
                state.setValue(null);
                return value;
            }
            case 1: {
                // The room id is captured before leave runs, so it comes from the party state as
                // it was before leaving.
                PartyState partyState = (PartyState) viewModel.session.partyState.getValue();
                PartyRoom room;
                String roomId;
                if (partyState != null && (room = partyState.room) != null) {
                    roomId = room.id;
                } else {
                    roomId = null;
                }
                viewModel.leave();
                // A null or zero-length room id skips the end-party launch; state is cleared
                // either way.
                if (roomId != null && roomId.length() != 0) {
                    EndPartyCoroutine coroutine = new EndPartyCoroutine(viewModel, roomId, null);
                    concurrent.CoroutineHelper.launch(
                            androidx.lifecycle.S_2.k(viewModel), null, null, coroutine, 3
                    );
                }
                List playbackSpeeds = PlayerScreens.PLAYBACK_SPEEDS;
                state.setValue(null);
                return value;
            }
            default: {
                List playbackSpeeds = PlayerScreens.PLAYBACK_SPEEDS;
                TvPlayerState currentState = (TvPlayerState) state.getValue();
                String animeTitle = currentState.animeTitle;
                TvPlayerState currentState2 = (TvPlayerState) state.getValue();
                Number episodeNum = currentState2.episodeNumber;
                String episodeLabel = null;
                if (episodeNum != null) {
                    // episodeLabel stays null when there is no episode number; otherwise it is
                    // built from this fixed prefix and the number.
                    String prefix = "قسمت ";
                    int number = episodeNum.intValue();
                    episodeLabel = androidx.recyclerview.widget.e_2.k(number, prefix);
                }
                // The title and episode label go to a helper together with the " — " separator
                // text, and its result becomes the label.
                String rawLabel = kotlin.collections.m_2.d0(
                        kotlin.collections.n_2.O(new String[]{animeTitle, episodeLabel}),
                        " — ", null,
                        null, null, 62
                );
                String label = rawLabel;
                // When the helper check on the combined text returns true, the fixed fallback
                // label below replaces it.
                boolean empty = kotlin.text.q_2.q0(rawLabel);
                if (empty) {
                    label = "تماشای گروهی";
                }
                TvPlayerState currentState3 = (TvPlayerState) state.getValue();
                String episodeId = currentState3.episodeId;
                // Without an episode id no party is created, even though the label was already
                // built.
                if (episodeId != null) {
                    MutableState createState = viewModel.createUiState;
                    TvPartyCreateUi createUi = (TvPartyCreateUi) createState.getValue();
                    // A create state already marked busy blocks another launch. The episode id
                    // must also fail the same helper check that was applied to the label.
                    if (!createUi.busy && !kotlin.text.q_2.q0(episodeId)) {
                        TvPartyCreateUi newUi = new TvPartyCreateUi(true, null);
                        // The busy state is offered through compareAndSet against the value read
                        // above, before the coroutine is launched.
                        createState.compareAndSet(createUi, newUi);
                        CreatePartyCoroutine coroutine = new CreatePartyCoroutine(viewModel, episodeId, label, null);
                        concurrent.CoroutineHelper.launch(
                                androidx.lifecycle.S_2.k(viewModel), null, null, coroutine, 3
                        );
                    }
                }
                return value;
            }
        }
    }
}
