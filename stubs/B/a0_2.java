// Stands in for an R8 outline helper (string building) under its R8 name: m appends an int and a
// string to a builder and returns the text.
package B;

public final class a0_2 {
    private a0_2() {
    }

    public static String m(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
