// Stands in for nextlib's FFmpeg renderers factory (io.github.anilbeesetti.nextlib), an extension of
// media3's DefaultRenderersFactory; nothing decodes here.
package io.github.anilbeesetti.nextlib.media3ext.ffdecoder;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

public class NextRenderersFactory extends DefaultRenderersFactory {
    public NextRenderersFactory(Context context) {
        super(context);
    }
}
