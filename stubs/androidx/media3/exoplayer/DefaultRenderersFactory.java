// Stands in for media3's androidx.media3.exoplayer.DefaultRenderersFactory: keeps the two settings
// the app makes; nothing renders.
package androidx.media3.exoplayer;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_ON = 1;

    public boolean enableDecoderFallback;
    public int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
    }

    public DefaultRenderersFactory setEnableDecoderFallback(boolean enable) {
        this.enableDecoderFallback = enable;
        return this;
    }

    public DefaultRenderersFactory setExtensionRendererMode(int mode) {
        this.extensionRendererMode = mode;
        return this;
    }
}
