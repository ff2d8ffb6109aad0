// Stands in for media3's androidx.media3.common.Tracks: the track groups of the current media,
// each with its type, formats and which of them are supported and selected.
package androidx.media3.common;

import java.util.List;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks(java.util.Collections.emptyList());

    public final List<Group> groups;

    public Tracks(List<Group> groups) {
        this.groups = groups;
    }

    public static final class Group {
        public final int length;
        public final int type;
        private final TrackGroup mediaTrackGroup;
        private final boolean[] selected;

        public Group(int type, TrackGroup mediaTrackGroup, int length, boolean[] selected) {
            this.type = type;
            this.mediaTrackGroup = mediaTrackGroup;
            this.length = length;
            this.selected = selected;
        }

        public TrackGroup getMediaTrackGroup() {
            return mediaTrackGroup;
        }

        public Format getTrackFormat(int trackIndex) {
            return mediaTrackGroup.getFormat(trackIndex);
        }

        public boolean isTrackSupported(int trackIndex) {
            return trackIndex >= 0 && trackIndex < length;
        }

        public boolean isTrackSelected(int trackIndex) {
            return selected[trackIndex];
        }
    }
}
