// Stands in for media3's androidx.media3.exoplayer.RenderersFactory (nothing renders here).
package androidx.media3.exoplayer;

public interface RenderersFactory {
}
