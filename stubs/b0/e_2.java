// Stands in for an R8 outline helper (hash step) under its R8 name: C adds an int's hash to the
// accumulated hash and multiplies by the factor.
package b0;

public final class e_2 {
    private e_2() {
    }

    public static int C(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }
}
