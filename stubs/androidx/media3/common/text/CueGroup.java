// Stands in for media3's androidx.media3.common.text.CueGroup: the cues shown at one time.
package androidx.media3.common.text;

import java.util.List;

public final class CueGroup {
    public final List<Cue> cues;

    public CueGroup(List<Cue> cues) {
        this.cues = cues;
    }
}
