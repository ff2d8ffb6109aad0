/*
 * Applies an embedded selection id to the player's text tracks. sourceId goes through q_2.O0 with
 * "embedded:" and "", and that result through x_2.o0. A non-null number is used to look up a track
 * group in tracksState. The text overrides are then cleared, and text is either disabled or pinned
 * to that group's first track.
 */
package app.player.ui2;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmbeddedTrackSelectionApplier extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String sourceId;
   public final ExoPlayer player;
   public final MutableState tracksState;

   public EmbeddedTrackSelectionApplier(String trackId, ExoPlayer player, MutableState tracksState, Continuation continuation) {
      super(2, continuation);
      this.sourceId = trackId;
      this.player = player;
      this.tracksState = tracksState;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new EmbeddedTrackSelectionApplier(this.sourceId, this.player, this.tracksState, continuation);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      EmbeddedTrackSelectionApplier applier = (EmbeddedTrackSelectionApplier) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      applier.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);

      Number index = kotlin.text.x_2.o0(kotlin.text.q_2.O0(sourceId,
         "embedded:", ""));
      Tracks.Group chosenGroup;
      // A null number skips the lookup, and a null lookup result also leaves chosenGroup null.
      // Both cases end with text disabled.
      if (index != null) {
         int idx = index.intValue();
         List speeds = PlayerUiKt.getPlaybackSpeeds();
         Object fetched = kotlin.collections.m_2.Y(idx, (List) tracksState.getValue());
         chosenGroup = (Tracks.Group) fetched;
      } else {
         chosenGroup = null;
      }

      Player player = this.player;
      // Existing text overrides are cleared first, so at most one text override is present
      // afterwards. With chosenGroup null, the text type is disabled, which turns subtitles off
      // instead of leaving automatic selection.
      TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters()
         .buildUpon()
         .clearOverridesOfType(C.TRACK_TYPE_TEXT)
         .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, chosenGroup == null);

      if (chosenGroup != null) {
         // Index 0 picks the first track of the group's media TrackGroup; other tracks in that
         // group are never chosen here.
         builder.addOverride(new TrackSelectionOverride(chosenGroup.getMediaTrackGroup(), 0));
      }

      // Nothing reaches the player until the built parameters are set here. The builder starts
      // from the player's current parameters, so settings that are not text-related are kept.
      player.setTrackSelectionParameters(builder.build());
      return Unit.INSTANCE;
   }
}
