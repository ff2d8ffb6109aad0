// Stands in for media3's androidx.media3.extractor.ExtractorsFactory (nothing is extracted).
package androidx.media3.extractor;

public interface ExtractorsFactory {
}
