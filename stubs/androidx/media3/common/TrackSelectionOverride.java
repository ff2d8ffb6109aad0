// Stands in for media3's androidx.media3.common.TrackSelectionOverride: a track group pinned to
// chosen track indices.
package androidx.media3.common;

public final class TrackSelectionOverride {
    public final TrackGroup mediaTrackGroup;
    public final int trackIndex;

    public TrackSelectionOverride(TrackGroup mediaTrackGroup, int trackIndex) {
        this.mediaTrackGroup = mediaTrackGroup;
        this.trackIndex = trackIndex;
    }

    public int getType() {
        return mediaTrackGroup.type;
    }
}
