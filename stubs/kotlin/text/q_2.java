// Stands in for kotlin.text.StringsKt under an R8 name: O0 = substringAfter(text, delimiter,
// missing); hands on to the stdlib.
package kotlin.text;

public final class q_2 {
    private q_2() {
    }

    public static String O0(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }
}
