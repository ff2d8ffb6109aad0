// Stands in for kotlin.jvm.functions.Function2 under the renamed name functions.ScopedAction.
package functions;

public interface ScopedAction extends G3.p_2 {
}
