/* Stand-in for kotlin.jvm.functions.Function1 under its R8-renamed name functions.Function1. */
package functions;

public interface Function1<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
