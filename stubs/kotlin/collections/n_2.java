// Stands in for kotlin.collections.CollectionsKt under an R8 name: N = listOf(vararg), K =
// listOfNotNull(vararg); hands on to the stdlib.
package kotlin.collections;

import java.util.List;

public final class n_2 {
    private n_2() {
    }

    @SafeVarargs
    public static <T> List<T> N(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> K(T... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
