// Stands in for kotlin.Unit under an R8 name: the one value, in the static field a.
package app.ui.icon;

public final class d0_2 {
    public static final d0_2 a = new d0_2();

    private d0_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
