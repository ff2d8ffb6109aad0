// Stands in for an R8-merged static holder under its R8 name: k is the Kotlin runtime's int
// comparison (kotlin.jvm.internal.Intrinsics.compare), handed on to it.
package app.support;

public final class C0_2 {
    private C0_2() {
    }

    public static int k(int left, int right) {
        return kotlin.jvm.internal.Intrinsics.compare(left, right);
    }
}
