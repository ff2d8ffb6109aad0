// Stands in for an R8-merged static class: compose's Int.sp, TextUnit(value, type) and Font(resId,
// weight), as the theme calls them.
package util;

public final class Utils {
    private Utils() {
    }

    /** TextUnit(value, type): the type in the high 32 bits, the float's bits in the low 32. */
    public static long textUnit(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /** Int.sp. */
    public static long sp(int value) {
        return textUnit(value, 1L << 32);
    }

    public static font.FontEntry font(int resId, font.Weight weight) {
        return new font.FontEntry(resId, weight);
    }
}
