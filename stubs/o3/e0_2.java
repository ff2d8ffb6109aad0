// Stands in for kotlin.Unit under an R8 name: the one value, in the static field a.
package o3;

public final class e0_2 {
    public static final e0_2 a = new e0_2();

    private e0_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
