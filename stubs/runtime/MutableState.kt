// Stands in for androidx.compose.runtime.MutableState under the renamed name runtime.MutableState.
package runtime

interface MutableState<T> : J.J0_2<T>
