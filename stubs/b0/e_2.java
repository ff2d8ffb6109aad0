// Stands in for an R8 outline helper (hash step) under its R8 name: C adds an int's hash to the
// accumulated hash and multiplies by the factor; x and w are a Compose composer outline (compound key hash);
// n an outlined string concatenation.
package b0;

public final class e_2 {
    private e_2() {
    }

    public static int C(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }

    /** Outlined "store the compound key hash and set it on the node": (hash, composer, hash, setter); w is the same. */
    public static void w(int hash, J.t_2 composer, int hash2, Object setter) {
        x(hash, composer, hash2, setter);
    }

    public static void x(int hash, J.t_2 composer, int hash2, Object setter) {
        composer.B(Integer.valueOf(hash));
        J.d_2.K(setter, composer, Integer.valueOf(hash2));
    }

    /** Outlined string concatenation: the prefix, then the int. */
    public static String n(int value, String prefix) {
        return prefix + value;
    }

    public static int g(int acc, int factor, boolean value) {
        return (acc + Boolean.hashCode(value)) * factor;
    }

    /** Outlined toString tail: appends the float and the closing char. */
    public static String q(StringBuilder builder, float value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
