// Stands in for compose's Color(Long) and Color(Int) factories under the renamed name
// graphics.ColorFactory: the ARGB value moved to the high 32 bits.
package graphics;

public final class ColorFactory {
    private ColorFactory() {
    }

    public static long fromArgb(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long fromArgbInt(int argb) {
        return ((long) argb) << 32;
    }
}
