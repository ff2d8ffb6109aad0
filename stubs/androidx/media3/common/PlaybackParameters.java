// Stands in for media3's androidx.media3.common.PlaybackParameters: the playback speed.
package androidx.media3.common;

public final class PlaybackParameters {
    public final float speed;

    public PlaybackParameters(float speed) {
        this.speed = speed;
    }
}
