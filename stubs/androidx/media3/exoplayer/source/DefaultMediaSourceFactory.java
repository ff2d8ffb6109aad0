// Stands in for media3's androidx.media3.exoplayer.source.DefaultMediaSourceFactory.
package androidx.media3.exoplayer.source;

import android.content.Context;

import androidx.media3.extractor.ExtractorsFactory;

public final class DefaultMediaSourceFactory implements MediaSource.Factory {
    /**
     * Both arguments are ignored here.
     */
    public DefaultMediaSourceFactory(Context context, ExtractorsFactory extractorsFactory) {
    }
}
