// Stands in for kotlin.collections.ArraysKt under its R8 name: S = asList; hands on to the stdlib.
package kotlin.collections;

import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static <T> List<T> S(T[] array) {
        return ArraysKt.asList(array);
    }
}
