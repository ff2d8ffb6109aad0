/*
 * Three group-watch actions on a PartyViewModel, chosen by $kind. Kind 0 starts party creation for
 * the current episode. Kind 1 disconnects and clears the state holder. Any other value
 * disconnects, ends the current party by id when one is known, and resets the holder to an empty
 * list. CreatePartyAction and EndPartyAction are handed to S3.I.j with the view model's scope
 * instead of being run inline.
 */
package app.player.ui2;

import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import top.valromex.donghova.features.chat.data.PartyRoom;
import top.valromex.donghova.features.chat.data.PartyState;

public final class ChatLoadAction implements G3.a_2 {
    public final int $kind;
    /**
     * Kind 0 reads this holder as a TvPlayerState, while the other kinds clear it or set it to an
     * empty list, so what it holds depends on the caller.
     */
    public final J.J0_2 $state$delegate;
    public final PartyViewModel $viewModel;

    public ChatLoadAction(J.J0_2 mutableState, PartyViewModel partyViewModel) {
        this.$kind = 0;
        this.$state$delegate = mutableState;
        this.$viewModel = partyViewModel;
    }

    @Override
    public final Object invoke() {
        o3.d0_2 unit = o3.d0_2.a;
        J.J0_2 mutableState = this.$state$delegate;
        PartyViewModel partyViewModel = this.$viewModel;
        switch (this.$kind) {
            case 0: {
                List list = PlayerUiKt.getPlaybackSpeeds();
                String animeTitle = ((TvPlayerState) mutableState.getValue()).getAnimeTitle();
                Number episodeNumber = ((TvPlayerState) mutableState.getValue()).getEpisodeNumber();
                // The episode label is only built when episodeNumber is non-null. Both pieces,
                // together with the " — " separator, go to kotlin.collections.m_2.c0 to form the
                // default title.
                String defaultTitle = kotlin.collections.m_2.c0(kotlin.collections.n_2.K(new String[]{animeTitle, episodeNumber != null ? b0.e_2.n(episodeNumber.intValue(), "قسمت ") : null}), " — ", null, null, null, 62);
                // When kotlin.text.q_2.B0 holds for the built title, a fixed fallback title
                // replaces it.
                if (kotlin.text.q_2.B0(defaultTitle)) {
                    defaultTitle = "تماشای گروهی";
                }
                String episodeId = ((TvPlayerState) mutableState.getValue()).getEpisodeId();
                if (episodeId != null) {
                    MutableStateFlow statusState = partyViewModel.getStatusState();
                    // Creation starts only when statusState is not busy and B0 does not hold for
                    // the episode id. A null episode id skips creation entirely.
                    if (!((TvPartyCreateUi) statusState.getValue()).getBusy() && !kotlin.text.q_2.B0(episodeId)) {
                        // statusState is set to a new TvPartyCreateUi before CreatePartyAction is
                        // handed off, so the new status is in place by the time that action is
                        // scheduled.
                        statusState.setValue(new TvPartyCreateUi(true, null));
                        S3.I.j(ViewModelKt.getViewModelScope(partyViewModel), null, null, new CreatePartyAction(partyViewModel, episodeId, defaultTitle), 3);
                    }
                }
                return unit;
            }
            case 1:
                partyViewModel.disconnect();
                PlayerUiKt.clearPanels(mutableState);
                return unit;
            default: {
                // partyId is read from the party state before disconnect is called, so
                // EndPartyAction receives the id of the party that was just left.
                PartyState partyState = partyViewModel.getState().getValue();
                PartyRoom partyInfo;
                String partyId;
                if (partyState != null && (partyInfo = partyState.getRoom()) != null) {
                    partyId = partyInfo.getId();
                } else {
                    partyId = null;
                }
                partyViewModel.disconnect();
                // A null or empty id skips EndPartyAction, but the holder is reset either way.
                if (partyId != null && partyId.length() != 0) {
                    S3.I.j(ViewModelKt.getViewModelScope(partyViewModel), null, null, new EndPartyAction(partyViewModel, partyId), 3);
                }
                List list2 = PlayerUiKt.getPlaybackSpeeds();
                mutableState.setValue(EmptyList.INSTANCE);
                return unit;
            }
        }
    }

    /**
     * This constructor is used for kind 1 and above; the two-argument constructor fixes kind 0.
     */
    public ChatLoadAction(PartyViewModel partyViewModel, J.J0_2 mutableState, int i) {
        this.$kind = i;
        this.$viewModel = partyViewModel;
        this.$state$delegate = mutableState;
    }
}
