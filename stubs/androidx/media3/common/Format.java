// Stands in for media3's androidx.media3.common.Format: the language, label and channel count of a track.
package androidx.media3.common;

public final class Format {
    public final String language;
    public final String label;
    public final int channelCount;

    public Format(String language, String label, int channelCount) {
        this.language = language;
        this.label = label;
        this.channelCount = channelCount;
    }
}
