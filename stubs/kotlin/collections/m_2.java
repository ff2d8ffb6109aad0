// Stands in for kotlin.collections.CollectionsKt under an R8 name: U = dropLast(list, 1) (the
// panel stack's pop), Y = getOrNull(index, list), c0 = joinToString(items, separator) with the other
// arguments at their defaults; hands on to the stdlib.
package kotlin.collections;

import java.util.List;

public final class m_2 {
    private m_2() {
    }

    public static <T> List<T> U(List<? extends T> list) {
        return CollectionsKt.dropLast(list, 1);
    }

    public static <T> T Y(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static String c0(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
