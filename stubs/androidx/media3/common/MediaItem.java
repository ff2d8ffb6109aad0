// Stands in for media3's androidx.media3.common.MediaItem: an item made from a URI, which keeps
// that URI in localConfiguration as the real class does.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public static final class LocalConfiguration {
        public final Uri uri;

        LocalConfiguration(Uri uri) {
            this.uri = uri;
        }
    }

    public final LocalConfiguration localConfiguration;

    private MediaItem(Uri uri) {
        this.localConfiguration = new LocalConfiguration(uri);
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }
}
