/*
 * Handles a pick from the embedded subtitle list. When the captured list yields a track at
 * trackIndex, it publishes a new player state keyed by "embedded:" and trackIndex. It then builds a TrackChoice from the track's language and label, works out
 * whether the track counts as Persian, and sends a TrackChange through viewModel.dispatchAction.
 * Whatever the lookup yields, it always writes the same value to trackOptionsState at the end.
 */
package app.player.ui2;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import top.valromex.donghova.features.player.data.EmbeddedTrack;
import top.valromex.donghova.features.player.data.TrackChoice;
import top.valromex.donghova.features.playerprofile.data.ProfileSettings;
import top.valromex.donghova.features.playerprofile.data.ProfileSettingsNormalizer;
import top.valromex.donghova.features.playerprofile.data.TrackChange;

public final class EmbeddedTrackSelector implements Function0 {
   public final PlayerViewModel viewModel;
   public final ArrayList tracks;
   public final int trackIndex;
   public final MutableState trackOptionsState;

   public EmbeddedTrackSelector(PlayerViewModel viewModel, ArrayList tracks, int trackIndex, MutableState trackOptionsState) {
      this.viewModel = viewModel;
      this.tracks = tracks;
      this.trackIndex = trackIndex;
      this.trackOptionsState = trackOptionsState;
   }

   @Override
   public final Object invoke() {
      PlayerViewModel viewModel = this.viewModel;
      ArrayList tracks = this.tracks;
      int trackIndex = this.trackIndex;

      // A null result skips the state write and the dispatch, but trackOptionsState is still set
      // below.
      EmbeddedTrack track = (EmbeddedTrack) kotlin.collections.m_2.Y(trackIndex, tracks);

      if (track != null) {
         kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.getStateFlow();
         // Every field except the selection key comes from the current state.
         TvPlayerState s = (TvPlayerState) stateFlow.getValue();
         TvPlayerState updated = PlayerScreenContentKt.withSubtitle(s, "embedded:" + trackIndex, s.getSubtitleDelayMs());
         String label = null;
         // The state is published before the TrackChoice is built, so observers see the new key
         // before the TrackChange reaches dispatchAction.
         stateFlow.setValue(updated);

         // This looks the track up again at the same index. A null result leaves both ID and TITLE
         // as empty strings, so TrackChoice never gets null for them. For example, language null
         // and label "English" give ID "" and TITLE "English".
         EmbeddedTrack selectedTrack = (EmbeddedTrack) kotlin.collections.m_2.Y(trackIndex, tracks);

         String ID;
         if (selectedTrack != null) {
            ID = selectedTrack.getLanguage();
         } else {
            ID = null;
         }
         String labelText = "";
         if (ID == null) {
            ID = "";
         }
         if (selectedTrack != null) {
            label = selectedTrack.getLabel();
         }
         String TITLE = label == null ? "" : label;

         TrackChoice choice = new TrackChoice(
            false,
            "embedded",
            ID,
            TITLE,
            trackIndex
         );

         ProfileSettings defaults = ProfileSettingsNormalizer.INSTANCE.getDefaultSettings();
         // isPersian is true when isPersianLanguage accepts the language. Otherwise the label,
         // with null taken as "", goes through two q0 checks: one against a fixed non-ASCII word
         // with flag false, and one against "persian" with flag true. isPersian turns false only
         // when both checks fail.
         boolean persianLanguage = ProfileSettingsNormalizer.INSTANCE.isPersianLanguage(track.getLanguage());
         boolean isPersian = true;
         if (!persianLanguage) {
            String trackLabel = track.getLabel();
            if (trackLabel != null) {
               labelText = trackLabel;
            }
            if (!kotlin.text.q_2.q0(labelText, "\u0641\u0627\u0631\u0633\u06cc", false)
                  && !kotlin.text.q_2.q0(labelText, "persian", true)) {
               isPersian = false;
            }
         }
         // hasPersianTrack is asked about the whole list, not just the picked track. Both flags
         // travel in the TrackChange.
         boolean hasPersian = viewModel.hasPersianTrack(tracks);

         TrackChange event = new TrackChange(choice, isPersian, hasPersian);

         viewModel.dispatchAction(event);
      }

      MutableState trackOptionsState = this.trackOptionsState;
      List speeds = PlayerUiKt.getPlaybackSpeeds();
      trackOptionsState.setValue(kotlin.collections.CollectionsKt.emptyList());

      return Unit.INSTANCE;
   }

}
