// Stands in for media3's androidx.media3.extractor.DefaultExtractorsFactory.
package androidx.media3.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
