/*
 * A positive pixel size whose equality, hash code and text form all come from its px value alone.
 */
package app.layout;

import app.util.QualityUtils;

public final class PixelDimension extends QualityUtils {

    public final int px;

    public PixelDimension(int px) {
        this.px = px;
        // Zero and negative values are rejected, so new PixelDimension(0) throws
        // IllegalArgumentException.
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof PixelDimension && px == ((PixelDimension) other).px;
    }

    public final int hashCode() {
        return px;
    }

    public final String toString() {
        return String.valueOf(px);
    }
}
