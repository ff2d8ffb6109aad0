// Stands in for an R8-merged stdlib holder under kotlin.collections: j = RangesKt.coerceIn(long,
// min, max); hands on to the stdlib.
package kotlin.collections;

public final class B_2 {
    private B_2() {
    }

    public static long j(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
