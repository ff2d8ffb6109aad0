// Stands in for androidx.compose.runtime.internal.ComposableLambda under the renamed name
// lambdas.ComposableLambda: a composable block invoked with (composer, changed).
package lambdas;

public interface ComposableLambda extends G3.p_2 {
}
