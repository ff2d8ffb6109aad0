/*
 * Suspend lambda that applies an embedded-track choice to an ExoPlayer. invokeSuspend derives an
 * index from trackId and looks up a Tracks.Group in the list held by tracksState. It then rebuilds
 * the player's track selection parameters: overrides of track type 3 are cleared, that type is
 * disabled when no group was found, and otherwise the first track of the found group is forced.
 * invoke runs this body synchronously on a fresh copy made by create.
 */
package app.player;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import base.ComposeKt;
import base.UnitValue;
import intrinsics.SuspendState;
import kotlin.coroutines.Continuation;

public final class EmbeddedTrackSelectionCoroutine extends coroutines.SuspendLambda implements functions.ScopedAction {

    public final String trackId;
    public final ExoPlayer player;
    public final uistate.State tracksState;

    public EmbeddedTrackSelectionCoroutine(String trackId, ExoPlayer player, uistate.State tracksState, Continuation uCont) {
        super(2, uCont);
        this.trackId = trackId;
        this.player = player;
        this.tracksState = tracksState;
    }

    public final Continuation create(Object object, Continuation continuation) {
        ExoPlayer exoPlayer = player;
        uistate.State state = tracksState;
        String str = trackId;
        return new EmbeddedTrackSelectionCoroutine(str, exoPlayer, state, continuation);
    }

    public final Object invoke(Object p0, Object p1) {
        EmbeddedTrackSelectionCoroutine coroutine = (EmbeddedTrackSelectionCoroutine) create((concurrent.CoroutineScope) p0, (Continuation) p1);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object $result) {
        SuspendState suspendMarker = SuspendState.COROUTINE_SUSPENDED;
        ComposeKt.throwOnFailure($result);
        String str = trackId;
        String trackIdentifier = "embedded:";
        String replacement = "";
        // The trackId, the "embedded:" text and an empty replacement go to a text helper, and a
        // number is derived from its result. A null number means no group is selected.
        String normalizedStr = kotlin.text.q_2.D0(str, trackIdentifier, replacement);
        Number trackIndex = kotlin.text.x_2.e0(normalizedStr);
        Tracks.Group selectedGroup;
        if (trackIndex != null) {
            int index = trackIndex.intValue();
            List playbackSpeeds = PlayerScreens.PLAYBACK_SPEEDS;
            uistate.State state = tracksState;
            // The index selects a group from the list in tracksState, and the result is treated as
            // nullable below.
            selectedGroup = (Tracks.Group) kotlin.collections.m_2.Z(index, (List) state.getValue());
        } else {
            selectedGroup = null;
        }
        ExoPlayer player = this.player;
        TrackSelectionParameters trackSelectionParameters = player.getTrackSelectionParameters();
        TrackSelectionParameters.Builder builder = trackSelectionParameters.buildUpon()
                .clearOverridesOfType(3);
        // When no group is found, type 3 is switched off; a found group re-enables it. For
        // example, an id that yields no number leaves type 3 disabled with no override.
        boolean disabled = selectedGroup == null;
        int trackType = 3;
        builder.setTrackTypeDisabled(trackType, disabled);
        if (selectedGroup != null) {
            TrackGroup trackGroup = selectedGroup.getMediaTrackGroup();
            // Track index 0 within the chosen group is the one forced on.
            TrackSelectionOverride override = new TrackSelectionOverride(trackGroup, 0);
            builder.addOverride(override);
        }
        TrackSelectionParameters options = builder.build();
        // The player sees none of these changes until the rebuilt parameters are set here.
        player.setTrackSelectionParameters(options);
        UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }
}
