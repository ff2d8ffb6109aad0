// Stands in for media3's androidx.media3.exoplayer.source.MediaSource (only its Factory type).
package androidx.media3.exoplayer.source;

public interface MediaSource {
    interface Factory {
    }
}
