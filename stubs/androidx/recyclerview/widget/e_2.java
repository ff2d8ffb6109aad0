// Stands in for an R8 outline helper class under its R8 name (not RecyclerView): f is one hash step.
package androidx.recyclerview.widget;

public final class e_2 {
    private e_2() {
    }

    /** (acc + hash of b) * m. */
    public static int f(int acc, int m, boolean b) {
        return (acc + Boolean.hashCode(b)) * m;
    }
}
