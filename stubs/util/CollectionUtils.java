// Stands in for kotlin.collections.CollectionsKt under a readable name: listOf, handed on to the real one.
package util;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
