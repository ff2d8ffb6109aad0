// Stands in for kotlin.text.StringsKt under an R8 name: O0 = substringAfter(text, delimiter,
// missing), q0 = contains(text, other, ignoreCase), B0 = isBlank(text); hands on to the stdlib.
package kotlin.text;

public final class q_2 {
    private q_2() {
    }

    public static String O0(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static boolean q0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean B0(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
