// Stands in for an R8 static holder in o3 (a kotlin package copy): g is ResultKt.throwOnFailure,
// handed on to the real one.
package o3;

public final class J_2 {
    private J_2() {
    }

    public static void g(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
