// Stands in for an R8-merged stdlib holder under kotlin.collections: j = RangesKt.coerceIn(long,
// min, max); hands on to the stdlib. e is a Compose icon cache R8 merged in: the watch screen's
// SkipPrevious icon, built once.
package kotlin.collections;

public final class B_2 {
    public static i0.e_2 e;

    private B_2() {
    }

    public static long j(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
