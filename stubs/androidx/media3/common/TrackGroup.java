// Stands in for media3's androidx.media3.common.TrackGroup: the track type and formats of one group of tracks.
package androidx.media3.common;

import java.util.List;

public final class TrackGroup {
    public final int type;
    private final List<Format> formats;

    public TrackGroup(int type, List<Format> formats) {
        this.type = type;
        this.formats = formats;
    }

    public Format getFormat(int index) {
        return formats.get(index);
    }
}
