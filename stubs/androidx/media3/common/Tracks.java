// Stands in for media3's androidx.media3.common.Tracks: the stand-in player decodes nothing, so it
// reports no track groups.
package androidx.media3.common;

public final class Tracks {
    public static final Tracks EMPTY = new Tracks();

    private Tracks() {
    }

    public boolean isEmpty() {
        return true;
    }
}
