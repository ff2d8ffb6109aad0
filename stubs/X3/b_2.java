// Stands in for kotlinx.coroutines.internal.SystemPropsKt under its R8 name; h hands on to systemProp.
package X3;

public final class b_2 {
    private b_2() {
    }

    public static int h(String name, int defaultValue, int min, int max) {
        return kotlinx.coroutines.internal.SystemPropsKt.systemProp(name, defaultValue, min, max);
    }
}
