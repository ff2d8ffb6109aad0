/* Stand-in for kotlin.jvm.functions.Function0 under its R8-renamed name functions.Clock. */
package functions;

public interface Clock<R> extends kotlin.jvm.functions.Function0<R> {
}
