// Stands in for kotlin.text.StringsKt (second facade) under an R8 name: o0 = toIntOrNull; hands on
// to the stdlib.
package kotlin.text;

public final class x_2 {
    private x_2() {
    }

    public static Integer o0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
