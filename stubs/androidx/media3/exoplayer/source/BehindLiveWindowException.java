// Stands in for media3's BehindLiveWindowException: a live stream's position fell out of its window.
package androidx.media3.exoplayer.source;

import java.io.IOException;

public final class BehindLiveWindowException extends IOException {
    public BehindLiveWindowException() {
        super();
    }
}
