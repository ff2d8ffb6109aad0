// Stands in for kotlin.ResultKt under an R8 name: m is throwOnFailure, handed on to the real one.
package o;

public final class w_2 {
    private w_2() {
    }

    public static void m(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** h is createFailure, handed on to the real one. */
    public static Object h(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
